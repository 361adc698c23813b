package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.Arrays;
import java.util.Random;

import kotlin.jvm.functions.Function0;

/**
 * The particles of one spoiler segment, nine floats each in data: position x and y (0, 1),
 * velocity x and y (2, 3), alpha (4) and its change per second (5), scale (6), lifetime (7) and
 * age (8), all in seconds and pixels. Large dots are born at radius and small ones at jitter per
 * second; a reveal speeds them up and fades the whole segment out over 450 ms.
 */
public final class ParticleState {
    private static final int STRIDE = 9;
    private static final long REVEAL_DURATION_MS = 450L;
    private static final float TWO_PI = (float) (Math.PI * 2);
    private static final Random RANDOM = new Random();

    /** Density over the base density of 8. */
    public final float particleScale;
    /** Speed over the base speed of 20. */
    public final float speedFactor;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int red;
    public final int green;
    public final int blue;

    public float[] data = new float[64 * STRIDE];
    public int count;
    public float width;
    public float height;
    /** Births per second of large dots and of small dots. */
    public float radius;
    public float jitter;
    /** True once the reveal has started. */
    public boolean finished;
    /** The segment's overall alpha, 1 until the reveal fades it. */
    public float opacity = 1f;
    public boolean revealFinished;

    private float pendingLarge;
    private float pendingSmall;
    private long revealStart = -1L;
    private Function0 revealCallback;

    public ParticleState(float density, float speed, int color) {
        this.particleScale = density / 8f;
        this.speedFactor = speed / 20f;
        this.red = Color.red(color);
        this.green = Color.green(color);
        this.blue = Color.blue(color);
    }

    /** Spawns the dots born during deltaTime seconds. */
    public final void step(float deltaTime) {
        pendingLarge += radius * deltaTime;
        pendingSmall += jitter * deltaTime;
        while (pendingLarge >= 1f) {
            pendingLarge -= 1f;
            emit(1.6f, 8f, 0.25f, -0.25f);
        }
        while (pendingSmall >= 1f) {
            pendingSmall -= 1f;
            emit(1.2f, 12f, 0.18f, -0.3f);
        }
    }

    /**
     * Ages and moves every dot by deltaTime seconds and drops those past their lifetime or faded
     * out, keeping the others packed at the front.
     */
    public final void spawn(float deltaTime) {
        int write = 0;
        for (int read = 0; read < count; read++) {
            int readBase = read * STRIDE;
            float age = data[readBase + 8] + deltaTime;
            float alpha = MathUtils.clamp(data[readBase + 4] + data[readBase + 5] * deltaTime, 0f, 1f);
            if (age >= data[readBase + 7] || alpha <= 0f) {
                continue;
            }
            int writeBase = write * STRIDE;
            if (writeBase != readBase) {
                System.arraycopy(data, readBase, data, writeBase, STRIDE);
            }
            data[writeBase] += data[writeBase + 2] * deltaTime;
            data[writeBase + 1] += data[writeBase + 3] * deltaTime;
            data[writeBase + 4] = alpha;
            data[writeBase + 8] = age;
            write++;
        }
        count = write;
    }

    /** One frame: births (none once revealing), movement, and the reveal's fade. */
    public final void update(float deltaTime, long nowMs) {
        if (revealFinished) {
            return;
        }
        if (!finished) {
            step(deltaTime);
        }
        spawn(deltaTime);
        if (finished) {
            if (revealStart < 0L) {
                revealStart = nowMs;
            }
            float progress = MathUtils.clamp((nowMs - revealStart) / (float) REVEAL_DURATION_MS, 0f, 1f);
            opacity = (1f - progress) * (1f - progress);
            if (progress >= 1f) {
                revealFinished = true;
                count = 0;
                Function0 callback = revealCallback;
                revealCallback = null;
                if (callback != null) {
                    callback.invoke();
                }
            }
        }
    }

    /** Starts the reveal once: dots fly ten times faster and fade six times faster. */
    public final void startReveal(Function0 onComplete) {
        if (finished) {
            return;
        }
        finished = true;
        revealStart = -1L;
        revealCallback = onComplete;
        for (int i = 0; i < count; i++) {
            int base = i * STRIDE;
            data[base + 2] *= 10f;
            data[base + 3] *= 10f;
            data[base + 5] *= 6f;
        }
    }

    private void emit(float lifetime, float velocity, float scale, float alphaSpeed) {
        int needed = (count + 1) * STRIDE;
        if (needed > data.length) {
            data = Arrays.copyOf(data, Math.max(data.length * 2, needed));
        }
        int base = count * STRIDE;
        float angle = RANDOM.nextFloat() * TWO_PI;
        float speed = velocity * speedFactor * (1f + (RANDOM.nextFloat() - 0.5f) * 0.5f * 2f);
        data[base] = RANDOM.nextFloat() * width;
        data[base + 1] = RANDOM.nextFloat() * height;
        data[base + 2] = (float) Math.cos(angle) * speed;
        data[base + 3] = (float) Math.sin(angle) * speed;
        data[base + 4] = MathUtils.clamp(1f - 0.2f + RANDOM.nextFloat() * 0.2f * 2f, 0f, 1f);
        data[base + 5] = alphaSpeed;
        data[base + 6] = scale * (1f + (RANDOM.nextFloat() - 0.5f) * 0.3f * 2f);
        data[base + 7] = lifetime * (1f + (RANDOM.nextFloat() - 0.5f) * 0.3f * 2f);
        data[base + 8] = 0f;
        count++;
    }
}
