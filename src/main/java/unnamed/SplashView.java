/*
 * Renders an animated splash screen with OpenGL ES 2.0 on a translucent SurfaceView placed above
 * the window. GL work runs off the main thread through a dedicated HandlerThread, and results go
 * back to the main looper as posted callbacks for the first frame, a finished fade and a failure.
 * The surface lifecycle callbacks post jobs to that thread, while createEglSurface lazily builds
 * the EGL context, shader programs and quad buffer, and release tears them down. Once showFrame
 * starts the loop, each Choreographer frame runs drawFrame. drawFrame uploads any pending bitmaps,
 * draws a lit background, two crossfading images and an optional pill with a spinning arc, then
 * scales the whole frame's alpha. The threads share timing through nanosecond fields that use
 * Long.MIN_VALUE to mean not started.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.Settings;
import android.view.Choreographer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class SplashView extends SurfaceView implements SurfaceHolder.Callback, Choreographer.FrameCallback {
    public final Handler mainHandler;
    public final SplashCallback onFailure;
    public final boolean darkTheme;
    public final SplashCallback onFirstFrame;
    /**
     * True when the global animator duration scale is 0; the frame zoom, the image zoom-in and the
     * spinner rotation are then held still, while the alpha fades still run.
     */
    public final boolean animationsDisabled;
    public final VideoDecoderKt theme;
    public final HandlerThread renderThread;
    public final Handler renderHandler;
    /**
     * True while doFrame keeps reposting itself; the failure paths clear it, which ends the loop
     * after the current frame.
     */
    public boolean running;
    public boolean stopRequested;
    public boolean surfaceReady;
    /**
     * Volatile because getHasDrawn may read it from a thread other than the one that draws; set
     * once, after the first successful buffer swap.
     */
    public volatile boolean hasDrawn;
    /**
     * Set on the first failure only, so onFailure is posted at most once even if both
     * createEglSurface and doFrame fail.
     */
    public boolean failed;
    public EGLDisplay eglDisplay;
    public EGLContext eglContext;
    public EGLConfig eglConfig;
    public EGLSurface eglSurface;
    public Choreographer choreographer;
    public int lightProgram;
    public int lightPosLoc;
    public int lightMatrixLoc;
    public int lightSizeLoc;
    public int lightZoomLoc;
    public int lightAlbedoLoc;
    public int lightLightLoc;
    public int lightAlphaLoc;
    public int lightGrainLoc;
    public int shaderProgram;
    public int texMatrixLoc;
    public int texAlphaLoc;
    public int texPosLoc;
    public FloatBuffer quadBuffer;
    /**
     * Image textures in the order of the uploaded list; drawFrame draws entries 0 and 1, and an
     * empty array means no images are drawn yet.
     */
    public int[] textureIds;
    public int labelTexture;
    public int progressTexture;
    public int blankTexture;
    /**
     * Set by showPill so the next frame rebuilds the pill and arc textures on the thread that owns
     * the GL context.
     */
    public boolean labelDirty;
    public LabelInfo labelInfo;
    /**
     * Centre of the arc icon inside the pill bitmap, in pixels, used as the pivot for the spinning
     * arc.
     */
    public float labelCenterX;
    public float labelCenterY;
    public int labelWidth;
    public int labelHeight;
    public static final int ZERO = 0;
    public int viewWidth;
    public int viewHeight;
    /**
     * Fallback limit until initGl reads GL_MAX_TEXTURE_SIZE; uploadTexture scales bitmaps down to
     * fit it.
     */
    public int maxTextureSize;
    /**
     * Width over height of the second image once it is loaded; it sizes both image quads in
     * drawBitmapAt.
     */
    public float imageAspect;
    public boolean finishedAnimating;
    /**
     * Start of the image intro; the crossfade and zoom-in in drawFrame measure elapsed time from
     * here.
     */
    public long imageLoadedNanos;
    /**
     * Long.MIN_VALUE means no fade-out is scheduled; a real value may lie in the future, and
     * drawFrame treats progress before it as 0.
     */
    public long fadeStartNanos;
    public long fadeDuration;
    public FadeListener onFadeDone;
    /**
     * Exit and label timings follow the same rule: Long.MIN_VALUE means not started, and the
     * durations are in nanoseconds.
     */
    public long exitStartNanos;
    public long exitDuration;
    public long labelStartNanos;
    public long labelFadeDuration;

    public final float[] projectionMatrix;
    public final float[] modelMatrix;
    public final float[] mvpMatrix;
    /**
     * Bitmaps handed over for upload; drawFrame takes and clears the list, and each bitmap is
     * recycled whether it is uploaded or dropped.
     */
    public List pendingBitmaps;

    public SplashView(Activity activity, boolean darkTheme, boolean skipAnimations, SplashCallback onFirstFrame, SplashCallback onFailure) {
        super(activity);
        this.darkTheme = darkTheme;
        this.onFirstFrame = onFirstFrame;
        this.onFailure = onFailure;
        this.mainHandler = new Handler(Looper.getMainLooper());
        HandlerThread thread = new HandlerThread("SeeClapSplash", -4);
        thread.start();
        this.renderThread = thread;
        this.renderHandler = new Handler(this.renderThread.getLooper());
        // A global animator scale of exactly 0 means animations were switched off in system
        // settings; any other value, or a missing setting read as 1, keeps them on.
        this.animationsDisabled = Settings.Global.getFloat(activity.getContentResolver(), "animator_duration_scale", 1.0f) == 0.0f;
        this.theme = this.darkTheme ? Easing.DARK_THEME : Easing.LIGHT_THEME;
        this.eglDisplay = EGL14.EGL_NO_DISPLAY;
        this.eglContext = EGL14.EGL_NO_CONTEXT;
        this.eglSurface = EGL14.EGL_NO_SURFACE;
        this.maxTextureSize = 4096;
        // skipAnimations starts the view with the image intro already finished, so images appear
        // at full alpha with no zoom as soon as they load.
        this.finishedAnimating = skipAnimations;
        this.textureIds = new int[0];
        this.imageAspect = 2.4122384f;
        // All four timestamps start as Long.MIN_VALUE, the not-started sentinel tested throughout
        // drawFrame.
        this.imageLoadedNanos = Long.MIN_VALUE;
        this.fadeStartNanos = Long.MIN_VALUE;
        this.exitStartNanos = Long.MIN_VALUE;
        this.labelStartNanos = Long.MIN_VALUE;
        this.projectionMatrix = new float[16];
        this.modelMatrix = new float[16];
        this.mvpMatrix = new float[16];
        setFocusable(false);
        // The surface is drawn above the window and made translucent, so the pixels cleared to
        // transparent in drawFrame show what lies beneath.
        setZOrderOnTop(true);
        getHolder().setFormat(-3);
        getHolder().addCallback(this);
        // Queued on the render thread's looper, so it runs after the thread has started and before
        // any surface job posted later.
        this.renderHandler.post(new FrameCallbackTask(this, 3));
    }

    /**
     * Returns the new shader handle when GL_COMPILE_STATUS is non-zero; otherwise it reports
     * through Errors.fail and gives 0 if that call returns.
     */
    public static int compileShader(int type, String source) {
        int glCreateShader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(glCreateShader, source);
        GLES20.glCompileShader(glCreateShader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(glCreateShader, 35713, status, 0);
        if (status[0] != 0) {
            return glCreateShader;
        }
        Errors.fail("glCompileShader");
        return 0;
    }

    /**
     * Handle 0 is GL's empty name, so fields that were never filled are skipped rather than passed
     * to glDeleteTextures.
     */
    public static void deleteTexture(int textureId) {
        if (textureId != 0) {
            int[] textures = {textureId};
            GLES20.glDeleteTextures(1, textures, 0);
        }
    }

    /**
     * Each program pairs the shared vertex shader with the given fragment shader; the vertex
     * shader passes aPos through as the UV, so the unit quad maps the texture once across whatever
     * rectangle uMatrix makes of it.
     */
    public static int linkProgram(String fragmentSource) {
        int glCreateProgram = GLES20.glCreateProgram();
        GLES20.glAttachShader(glCreateProgram, compileShader(35633, "uniform mat4 uMatrix; attribute vec2 aPos; varying vec2 vUv;void main() { vUv = aPos; gl_Position = uMatrix * vec4(aPos, 0.0, 1.0); }"));
        GLES20.glAttachShader(glCreateProgram, compileShader(35632, fragmentSource));
        GLES20.glLinkProgram(glCreateProgram);
        int[] status = new int[1];
        GLES20.glGetProgramiv(glCreateProgram, 35714, status, 0);
        if (status[0] != 0) {
            return glCreateProgram;
        }
        Errors.fail("glLinkProgram");
        return 0;
    }

    /**
     * Lazily initializes EGL on the first call or after release, then makes the new window surface
     * current; GL objects are built only while shaderProgram is 0, so a recreated surface reuses
     * the existing programs and textures.
     */
    public final void createEglSurface(SurfaceHolder holder) {
        try {
            if (ObjectEquality.areEqual(this.eglDisplay, EGL14.EGL_NO_DISPLAY)) initEgl();
            // An attribute list holding only EGL_NONE, so the window surface takes default
            // attributes.
            int[] surfaceAttribs = {12344};
            EGLDisplay display = this.eglDisplay;
            EGLConfig config = this.eglConfig;
            EGLSurface surface = EGL14.eglCreateWindowSurface(display, config, holder.getSurface(), surfaceAttribs, 0);
            if (surface == null || surface.equals(EGL14.EGL_NO_SURFACE)) {
                throw new IllegalStateException("eglCreateWindowSurface");
            }
            this.eglSurface = surface;
            if (EGL14.eglMakeCurrent(this.eglDisplay, surface, surface, this.eglContext)) {
                if (this.shaderProgram == 0) initGl();
            } else {
                throw new IllegalStateException("eglMakeCurrent");
            }
        } catch (Throwable th) {
            // Any failure stops the frame loop, frees all EGL and GL state, and hands onFailure to
            // the main thread, once only.
            if (this.failed) return;
            this.failed = true;
            this.running = false;
            Choreographer activeChoreographer = this.choreographer;
            if (activeChoreographer != null) activeChoreographer.removeFrameCallback(this);
            release();
            CallbackTask failureTask = new CallbackTask(14, this.onFailure);
            this.mainHandler.post(failureTask);
        }
    }

    /**
     * Textures can only be deleted while the context is current with a surface, so deletion is
     * skipped when any of the three EGL handles is missing; the surface, context and display are
     * then released in that order.
     */
    public final void release() {
        try {
            if (!ObjectEquality.areEqual(this.eglDisplay, EGL14.EGL_NO_DISPLAY) && !ObjectEquality.areEqual(this.eglContext, EGL14.EGL_NO_CONTEXT) && !ObjectEquality.areEqual(this.eglSurface, EGL14.EGL_NO_SURFACE)) {
                EGLDisplay display = this.eglDisplay;
                EGLSurface surface = this.eglSurface;
                EGL14.eglMakeCurrent(display, surface, surface, this.eglContext);
                for (int id : this.textureIds) deleteTexture(id);
                deleteTexture(this.labelTexture);
                deleteTexture(this.progressTexture);
                deleteTexture(this.blankTexture);
            }
            destroySurface();
            if (!ObjectEquality.areEqual(this.eglContext, EGL14.EGL_NO_CONTEXT)) EGL14.eglDestroyContext(this.eglDisplay, this.eglContext);
            if (!ObjectEquality.areEqual(this.eglDisplay, EGL14.EGL_NO_DISPLAY)) EGL14.eglTerminate(this.eglDisplay);
        } catch (Throwable th) {
            // errors during teardown are ignored
        }

        // The fields are reset even if teardown threw, so the next createEglSurface sees no
        // display and no program and rebuilds everything.
        this.textureIds = new int[0];
        this.labelTexture = 0;
        this.progressTexture = 0;
        this.blankTexture = 0;
        this.shaderProgram = 0;
        this.lightProgram = 0;
        this.eglContext = EGL14.EGL_NO_CONTEXT;
        this.eglDisplay = EGL14.EGL_NO_DISPLAY;
    }

    /**
     * Draws with System.nanoTime rather than frameTimeNanos, so frames use the same clock as the
     * timestamps set by showPill, completeSeek and the image upload.
     */
    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        Handler handler = this.mainHandler;
        if (this.running) {
            long nanoTime = System.nanoTime();
            try {
                drawFrame(nanoTime);
            } catch (Throwable th) {
                if (this.failed) return;
                this.failed = true;
                this.running = false;
                Choreographer activeChoreographer = this.choreographer;
                if (activeChoreographer != null) activeChoreographer.removeFrameCallback(this);
                release();
                CallbackTask failureTask = new CallbackTask(14, this.onFailure);
                handler.post(failureTask);
                return;
            }
            // Once the fade-out has run its full duration, the listener is cleared before posting,
            // so it fires once even though frames keep coming.
            long fadeStart = this.fadeStartNanos;
            if (fadeStart != Long.MIN_VALUE && nanoTime >= fadeStart + this.fadeDuration) {
                FadeListener listener = this.onFadeDone;
                this.onFadeDone = null;
                if (listener != null) {
                    handler.post(new CallbackTask(12, listener));
                }
            }
            // running is checked again because a failure on this frame clears it, and then no
            // further callback must be posted.
            if (this.running) {
                Choreographer localChoreographer = this.choreographer;
                if (localChoreographer != null) localChoreographer.postFrameCallback(this);
            }
        }
    }

    public final void destroySurface() {
        if (ObjectEquality.areEqual(this.eglSurface, EGL14.EGL_NO_SURFACE)) return;
        EGLDisplay display = this.eglDisplay;
        EGLSurface noSurface = EGL14.EGL_NO_SURFACE;
        EGL14.eglMakeCurrent(display, noSurface, noSurface, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(this.eglDisplay, this.eglSurface);
        this.eglSurface = EGL14.EGL_NO_SURFACE;
    }

    /**
     * Nothing is drawn until a surface exists and the size is positive, and the pending bitmaps
     * stay queued until then.
     */
    public final void drawFrame(long nanoTime) {
        if (ObjectEquality.areEqual(this.eglSurface, EGL14.EGL_NO_SURFACE) || this.viewWidth <= 0 || this.viewHeight <= 0) return;
        List pending = this.pendingBitmaps;
        if (pending != null) {
            this.pendingBitmaps = null;
            long fadeStartAtLoad = this.fadeStartNanos;
            // Example: with a fade-out set to start 50 ms from now, 50 ms is within the 100 ms
            // window, so the bitmaps are recycled and textureIds stays empty.
            if (fadeStartAtLoad != Long.MIN_VALUE && fadeStartAtLoad <= nanoTime + 100000000L) {
                // the fade-out starts within 100 ms, so the images are dropped
                Iterator iterator = pending.iterator();
                while (iterator.hasNext()) ((Bitmap) iterator.next()).recycle();
            } else {
                // The list needs at least two bitmaps, since both index 1 here and textureIds[1]
                // below are read; the aspect ratio comes from the second one.
                this.imageAspect = (float) ((Bitmap) pending.get(1)).getWidth() / ((Bitmap) pending.get(1)).getHeight();
                int[] ids = new int[pending.size()];
                int index = 0;
                for (Object item : pending) {
                    int next = index + 1;
                    ids[index] = uploadTexture((Bitmap) item);
                    index = next;
                }
                this.textureIds = ids;
                this.imageLoadedNanos = System.nanoTime();
            }
        }
        float screenW = (float) this.viewWidth;
        float screenH = (float) this.viewHeight;
        // The projection maps pixels with y growing downward, because orthoM is given bottom as
        // screenH and top as 0, the same axes a Canvas uses.
        GLES20.glViewport(0, 0, this.viewWidth, this.viewHeight);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(16384);
        GLES20.glEnable(3042);
        // Blending with GL_ONE and GL_ONE_MINUS_SRC_ALPHA expects premultiplied colour, which the
        // texture shader gives by multiplying the whole RGBA by uAlpha.
        GLES20.glBlendFunc(1, 771);
        float[] projection = this.projectionMatrix;
        Matrix.orthoM(projection, 0, 0.0f, screenW, screenH, 0.0f, -1.0f, 1.0f);
        long fadeStart = this.fadeStartNanos;
        double linearProgress = 0.0;
        // With no duration, progress jumps to 1 once the start time passes; otherwise, for
        // example, 100 ms into a 400 ms fade gives 0.25 before clamping.
        if (fadeStart == Long.MIN_VALUE || this.fadeDuration <= 0) {
            if (fadeStart != Long.MIN_VALUE && nanoTime >= fadeStart) linearProgress = 1.0;
        } else {
            linearProgress = MathUtils.clamp((double) (nanoTime - fadeStart) / this.fadeDuration, 0.0, 1.0);
        }
        double fadeEased = Easing.ease(linearProgress);
        // The frame zoom grows from 1.0 toward about 1.035 as the fade-out advances, and stays at
        // 1.0 with animations off.
        float zoom = this.animationsDisabled ? 1.0f : (((float) fadeEased * 0.034999967f) + 1.0f);
        boolean hasImages = this.textureIds.length != 0;
        float firstImageAlpha = 0.0f;
        float secondImageAlpha = 0.0f;
        float imgZoom = 1.0f;
        if (!hasImages) {
            firstImageAlpha = 0.0f;
            secondImageAlpha = 0.0f;
            imgZoom = 1.0f;
        } else if (this.finishedAnimating) {
            firstImageAlpha = 1.0f;
            secondImageAlpha = 1.0f;
            imgZoom = 1.0f;
        } else {
            // Example timeline: the first image starts fading in at 0.1 s and its raw ease input
            // reaches 1 at 0.6 s; the second starts at 0.42 s and reaches 1 at 1.15 s.
            double crossfadeSeconds = (nanoTime - this.imageLoadedNanos) / 1.0E9d;
            double firstElapsed = crossfadeSeconds - 0.1d;
            firstImageAlpha = (float) Easing.ease(firstElapsed / 0.5d);
            secondImageAlpha = (float) Easing.ease((crossfadeSeconds - 0.42d) / 0.73d);
            if (!this.animationsDisabled) {
                // cubic ease-out from 1.15 down to 1.0
                imgZoom = (float) ((1.0d - Math.pow(1.0d - MathUtils.clamp(firstElapsed / 1.08d, 0.0d, 1.0d), 3.0d)) * -0.1499999761581421d + 1.149999976158142d);
            } else {
                imgZoom = 1.0f;
            }
            // Once the second image is fully shown and the zoom has settled, the intro is frozen
            // so later frames skip this timing.
            if (secondImageAlpha >= 1.0f && (this.animationsDisabled || imgZoom <= 1.0f)) this.finishedAnimating = true;
        }
        VideoDecoderKt themeColors = this.theme;
        // The base background is always drawn at full alpha; the second image gets its own
        // accent-lit background that fades in with it.
        drawQuad(screenW, screenH, zoom, themeColors.baseLight, 1.0f);
        if (firstImageAlpha > 0.0f) drawBitmapAt(this.textureIds[0], screenW, screenH, zoom, imgZoom, firstImageAlpha);
        if (secondImageAlpha > 0.0f) {
            drawQuad(screenW, screenH, zoom, themeColors.accentLight, secondImageAlpha);
            drawBitmapAt(this.textureIds[1], screenW, screenH, zoom, imgZoom, secondImageAlpha);
        }
        float[] model = this.modelMatrix;
        LabelInfo label = this.labelInfo;
        if (label != null) {
            int color = label.color;
            float iconDiameter = label.iconSize;
            GLES20.glUseProgram(this.shaderProgram);
            GLES20.glEnableVertexAttribArray(this.texPosLoc);
            GLES20.glVertexAttribPointer(this.texPosLoc, 2, 5126, false, 0, this.quadBuffer);
            // Both pill textures are rebuilt together, and the old ones are deleted first so
            // repeated showPill calls leave no orphaned textures.
            if (this.labelDirty) {
                this.labelDirty = false;
                deleteTexture(this.labelTexture);
                deleteTexture(this.progressTexture);
                this.labelTexture = 0;
                this.progressTexture = 0;
                float iconGap = label.iconGap;
                String text = label.text;
                int weight = label.fontWeight;
                Paint textPaint = new Paint(1);
                textPaint.setColor(color);
                textPaint.setTextSize(label.textSize);
                textPaint.setTextAlign(Paint.Align.LEFT);
                // API 28 and up takes the exact weight; older versions have only normal and bold,
                // so weights of 600 and above map to bold.
                Typeface typeface = Build.VERSION.SDK_INT >= 28 ? WeightedTypeface.forWeight(weight) : weight >= 600 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
                textPaint.setTypeface(typeface);
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                float tw = textPaint.measureText(text);
                float contentW = iconDiameter + iconGap + tw;
                float contentH = Math.max(fm.bottom - fm.top, iconDiameter);
                // Example: padding 16, icon 20, gap 8 and text 100 px wide give content 128 and
                // width 160 unless minWidth is larger; both sides are clamped to at least 1 px for
                // createBitmap.
                int w = DoubleRounder.round(Math.max((label.horizontalPadding * 2.0f) + contentW, label.minWidth));
                int bw = w < 1 ? 1 : w;
                int h = DoubleRounder.round((label.verticalPadding * 2.0f) + contentH);
                int bh = h < 1 ? 1 : h;
                Bitmap bm = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bm);
                Paint bgPaint = new Paint(1);
                bgPaint.setColor(label.backgroundColor);
                // A corner radius of half the height makes both ends fully round.
                canvas.drawRoundRect(new RectF(0.0f, 0.0f, bw, bh), bh / 2.0f, bh / 2.0f, bgPaint);
                float startX = (bw - contentW) / 2.0f;
                // The text follows the icon slot; subtracting the mean of ascent and descent from
                // the middle places the glyphs vertically centred.
                canvas.drawText(text, startX + iconDiameter + iconGap, (bh / 2.0f) - ((fm.ascent + fm.descent) / 2.0f), textPaint);
                Bitmap bitmap = bm;
                this.labelWidth = bitmap.getWidth();
                this.labelHeight = bitmap.getHeight();
                this.labelCenterX = startX + (iconDiameter / 2.0f);
                this.labelCenterY = bh / 2.0f;
                // The arc icon is not drawn into the pill bitmap; only its slot is left empty, and
                // its centre is stored so a separate rotating texture can be laid over it.
                this.labelTexture = uploadTexture(bitmap);
                int sizePx = DoubleRounder.round(iconDiameter);
                int iconSizePx = sizePx < 2 ? 2 : sizePx;
                Bitmap iconBitmap = Bitmap.createBitmap(iconSizePx, iconSizePx, Bitmap.Config.ARGB_8888);
                // Example: a 20 px icon gives a stroke of max(1.5, 2.6) = 2.6 px, and an inset of
                // 1.8 px keeps the rounded stroke inside the bitmap.
                float strokeW = Math.max(1.5f, iconSizePx * 0.13f);
                float inset = (strokeW / 2.0f) + 0.5f;
                Paint arcPaint = new Paint(1);
                arcPaint.setColor(color);
                arcPaint.setStyle(Paint.Style.STROKE);
                arcPaint.setStrokeWidth(strokeW);
                arcPaint.setStrokeCap(Paint.Cap.ROUND);
                // A 270 degree arc starting at -90 degrees, the top, leaves a gap that makes the
                // rotation visible.
                new Canvas(iconBitmap).drawArc(new RectF(inset, inset, iconSizePx - inset, iconSizePx - inset), -90.0f, 270.0f, false, arcPaint);
                this.progressTexture = uploadTexture(iconBitmap);
            }
            if (this.labelTexture != 0 && this.labelStartNanos != Long.MIN_VALUE) {
                long labelDuration = this.labelFadeDuration;
                float labelFraction = 1.0f;
                if (labelDuration > 0) {
                    float linearFraction = (float) MathUtils.clamp((double) (nanoTime - this.labelStartNanos) / labelDuration, 0.0, 1.0);
                    labelFraction = 1.0f - Shaders.FADE_INTERPOLATOR.getInterpolation(1.0f - linearFraction);
                }
                float labelAlpha = labelFraction;
                long fadeStartForLabel = this.fadeStartNanos;
                // After the fade-out starts, the pill fades over a fixed 250 ms: 100 ms in, its
                // alpha is multiplied by 0.6.
                if (fadeStartForLabel != Long.MIN_VALUE && nanoTime > fadeStartForLabel) labelAlpha *= (float) MathUtils.clamp(1.0d - (((nanoTime - fadeStartForLabel) / 1000000000.0d) / 0.25d), 0.0d, 1.0d);
                if (!(labelAlpha <= 0.0f)) {
                    float labelLeft = DoubleRounder.round((screenW - this.labelWidth) / 2.0f);
                    // The pill's bottom edge sits bottomMargin pixels above the bottom of the
                    // view.
                    float topPos = (screenH - label.bottomMargin) - this.labelHeight;
                    Matrix.setIdentityM(model, 0);
                    Matrix.translateM(model, 0, labelLeft, topPos, 0.0f);
                    Matrix.scaleM(model, 0, this.labelWidth, this.labelHeight, 1.0f);
                    drawTexture(labelAlpha, this.labelTexture);
                    double turns = 0.0d;
                    if (!this.animationsDisabled) {
                        long labelStart = this.labelStartNanos;
                        // One full turn every 0.9 s: after 2.0 s that is 2.22 turns, and the
                        // fractional 0.22 gives about 80 degrees.
                        if (labelStart != Long.MIN_VALUE) turns = ((nanoTime - labelStart) / 1000000000.0d) / 0.9d;
                    }
                    Matrix.setIdentityM(model, 0);
                    // Translate to the icon centre, rotate, then shift back by half the diameter,
                    // so the arc spins around its own centre instead of its corner.
                    Matrix.translateM(model, 0, labelLeft + this.labelCenterX, topPos + this.labelCenterY, 0.0f);
                    Matrix.rotateM(model, 0, (float) ((turns - Math.floor(turns)) * 360.0d), 0.0f, 0.0f, 1.0f);
                    float drawLeft = (-iconDiameter) / 2.0f;
                    Matrix.translateM(model, 0, drawLeft, drawLeft, 0.0f);
                    Matrix.scaleM(model, 0, iconDiameter, iconDiameter, 1.0f);
                    drawTexture(labelAlpha, this.progressTexture);
                }
            }
        }
        long exitStart = this.exitStartNanos;
        float exitAlpha = 1.0f;
        if (exitStart != Long.MIN_VALUE) {
            long exitDurationNanos = this.exitDuration;
            // With no positive duration the exit value is 1 at once; otherwise the clamped linear
            // progress is eased through FADE_INTERPOLATOR.
            float exitFraction = exitDurationNanos <= 0 ? 1.0f : 1.0f - Shaders.FADE_INTERPOLATOR.getInterpolation(1.0f - ((float) MathUtils.clamp((double) (nanoTime - exitStart) / exitDurationNanos, 0.0, 1.0)));
            exitAlpha = exitFraction;
        }
        // Example: exit value 1 and fade progress eased to 0.4 give a frame alpha of 0.6; values
        // of 0.999 and above skip the extra pass.
        double frameAlpha = exitAlpha * (1.0d - fadeEased);
        if (frameAlpha < 0.999d) {
            // multiplies everything drawn so far by frameAlpha
            GLES20.glUseProgram(this.shaderProgram);
            // GL_ZERO and GL_SRC_ALPHA keep only the destination scaled by the source alpha, and
            // the white blank texture times uAlpha makes that alpha equal frameAlpha.
            GLES20.glBlendFunc(0, 770);
            Matrix.setIdentityM(model, 0);
            Matrix.scaleM(model, 0, screenW, screenH, 1.0f);
            drawTexture((float) frameAlpha, this.blankTexture);
            // The usual premultiplied blend is restored for the next frame.
            GLES20.glBlendFunc(1, 771);
        }
        if (!EGL14.eglSwapBuffers(this.eglDisplay, this.eglSurface)) {
            Errors.fail("eglSwapBuffers");
            return;
        }
        // The first successful swap is reported once; a failed swap goes through Errors.fail and
        // never reaches this point.
        if (!this.hasDrawn) {
            this.hasDrawn = true;
            Handler handler = this.mainHandler;
            SplashCallback callback = this.onFirstFrame;
            handler.post(new CallbackTask(13, callback));
        }
    }

    /**
     * Draws the full-screen background with the light program; the light position takes x and y
     * from accent and height from the theme, and the other uniforms come from the theme as well.
     */
    public final void drawQuad(float screenW, float screenH, float zoom, float[] accent, float alpha) {
        GLES20.glUseProgram(this.lightProgram);
        GLES20.glEnableVertexAttribArray(this.lightPosLoc);
        GLES20.glVertexAttribPointer(this.lightPosLoc, 2, 5126, false, 0, this.quadBuffer);
        float[] tempModel = this.modelMatrix;
        Matrix.setIdentityM(tempModel, 0);
        Matrix.scaleM(tempModel, 0, screenW, screenH, 1.0f);
        Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.modelMatrix, 0);
        GLES20.glUniformMatrix4fv(this.lightMatrixLoc, 1, false, this.mvpMatrix, 0);
        GLES20.glUniform2f(this.lightSizeLoc, screenW, screenH);
        GLES20.glUniform1f(this.lightZoomLoc, zoom);
        GLES20.glUniform3f(this.lightAlbedoLoc, this.theme.albedo[0], this.theme.albedo[1], this.theme.albedo[2]);
        GLES20.glUniform3f(this.lightLightLoc, accent[0], accent[1], this.theme.lightHeight);
        GLES20.glUniform1f(this.lightAlphaLoc, alpha);
        GLES20.glUniform1f(this.lightGrainLoc, this.theme.grain);
        // Four vertices as a triangle strip cover the unit quad scaled to screen size.
        GLES20.glDrawArrays(5, 0, 4);
    }

    public final boolean getHasDrawn() {
        return this.hasDrawn;
    }

    // The five calls below run on the render thread.

    /** Starts the frame loop once a surface is ready; a running, stopped or failed view is left alone. */
    public final void showFrame() {
        // choreographer and surfaceReady are read here but set elsewhere, so the loop cannot start
        // before both are in place.
        Choreographer activeChoreographer = this.choreographer;
        if (this.running || this.stopRequested || this.failed || !this.surfaceReady || activeChoreographer == null) return;
        this.running = true;
        activeChoreographer.postFrameCallback(this);
    }

    /** Ends the image intro, so both images are drawn fully from the next frame on. */
    public final void calibrate() {
        this.finishedAnimating = true;
    }

    /** Shows label as the pill, fading it in over fadeInMs; zero or less shows it at once. */
    public final void showPill(LabelInfo label, long fadeInMs) {
        this.labelInfo = label;
        this.labelDirty = true;
        this.labelStartNanos = System.nanoTime();
        // Example: 300 ms becomes 300,000,000 ns; a negative value becomes 0, which drawFrame
        // treats as fully faded in.
        this.labelFadeDuration = (fadeInMs < 0L ? 0L : fadeInMs) * 1000000L;
    }

    /** Takes back a fade-out that was started, with its listener. */
    public final void seekToStart() {
        // With the sentinel restored, the next frame computes fade progress 0 again, so zoom and
        // alpha return to their pre-fade values.
        this.fadeStartNanos = Long.MIN_VALUE;
        this.onFadeDone = null;
    }

    /** Fades the whole frame in from transparent over fadeInMs; zero or less shows it at once. */
    public final void completeSeek(long fadeInMs) {
        this.exitStartNanos = System.nanoTime();
        this.exitDuration = (fadeInMs < 0L ? 0L : fadeInMs) * 1000000L;
    }

    /**
     * Callers must have already selected the texture program, bound the quad attribute and filled
     * modelMatrix; this only combines it with the projection and draws on texture unit 0.
     */
    public final void drawTexture(float alpha, int textureId) {
        Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.modelMatrix, 0);
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, textureId);
        GLES20.glUniformMatrix4fv(this.texMatrixLoc, 1, false, this.mvpMatrix, 0);
        GLES20.glUniform1f(this.texAlphaLoc, alpha);
        GLES20.glDrawArrays(5, 0, 4);
    }

    public final void drawBitmapAt(int textureId, float screenW, float screenH, float zoom, float scale, float alpha) {
        GLES20.glUseProgram(this.shaderProgram);
        GLES20.glEnableVertexAttribArray(this.texPosLoc);
        GLES20.glVertexAttribPointer(this.texPosLoc, 2, 5126, false, 0, this.quadBuffer);
        float totalScale = scale * zoom;
        // The quad width is the image extent divided by 0.8, and the height follows imageAspect,
        // so the image keeps its proportions.
        float baseWidth = Easing.imageExtent(screenW, screenH) / 0.8f;
        float drawW = baseWidth;
        float drawH = baseWidth / this.imageAspect;
        float centerYFraction = 0.47f;
        float halfHeight = screenH / 2.0f;
        float[] tempModel = this.modelMatrix;
        Matrix.setIdentityM(tempModel, 0);
        // The image centre sits at 47% of the height, and the frame zoom pushes it away from the
        // middle: with height 1000 and zoom 1.035 the centre moves from 470 to about 469.
        Matrix.translateM(tempModel, 0, (screenW / 2.0f) - ((drawW * totalScale) / 2.0f), halfHeight + (((centerYFraction * screenH) - halfHeight) * zoom) - ((totalScale * drawH) / 2.0f), 0.0f);
        Matrix.scaleM(tempModel, 0, drawW * totalScale, totalScale * drawH, 1.0f);
        drawTexture(alpha, textureId);
    }

    public final void initEgl() {
        // The display is stored before it is initialized, so a later failure still leaves release
        // a display to terminate.
        EGLDisplay display = EGL14.eglGetDisplay(0);
        this.eglDisplay = display;
        int[] version = new int[2];
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            Errors.fail("eglInitialize");
            return;
        }
        // Requests 8 bits each of red, green, blue and alpha, ES 2 rendering and a window surface;
        // the alpha channel is what lets the translucent surface show through.
        int[] configAttribs = {12324, 8, 12323, 8, 12322, 8, 12321, 8, 12352, 4, 12339, 4, 12344};
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        if (!EGL14.eglChooseConfig(this.eglDisplay, configAttribs, 0, configs, 0, 1, numConfigs, 0) || numConfigs[0] == 0) {
            Errors.fail("eglChooseConfig");
            return;
        }
        EGLConfig config = this.eglConfig = configs[0];
        // A client version of 2 matches the GLES20 calls used throughout.
        EGLContext context = EGL14.eglCreateContext(this.eglDisplay, config, EGL14.EGL_NO_CONTEXT, new int[]{12440, 2, 12344}, 0);
        this.eglContext = context;
        if (!ObjectEquality.areEqual(context, EGL14.EGL_NO_CONTEXT)) {
            return;
        }
        Errors.fail("eglCreateContext");
    }

    public final void initGl() {
        this.shaderProgram = linkProgram("precision mediump float; uniform sampler2D uTex; uniform float uAlpha; varying vec2 vUv;void main() { gl_FragColor = texture2D(uTex, vUv) * uAlpha; }");
        this.texMatrixLoc = GLES20.glGetUniformLocation(this.shaderProgram, "uMatrix");
        this.texAlphaLoc = GLES20.glGetUniformLocation(this.shaderProgram, "uAlpha");
        this.texPosLoc = GLES20.glGetAttribLocation(this.shaderProgram, "aPos");
        this.lightProgram = linkProgram(Shaders.LIGHT_FRAGMENT_SHADER);
        this.lightPosLoc = GLES20.glGetAttribLocation(this.lightProgram, "aPos");
        this.lightMatrixLoc = GLES20.glGetUniformLocation(this.lightProgram, "uMatrix");
        this.lightSizeLoc = GLES20.glGetUniformLocation(this.lightProgram, "uSize");
        this.lightZoomLoc = GLES20.glGetUniformLocation(this.lightProgram, "uZoom");
        this.lightAlbedoLoc = GLES20.glGetUniformLocation(this.lightProgram, "uAlbedo");
        this.lightLightLoc = GLES20.glGetUniformLocation(this.lightProgram, "uLight");
        this.lightAlphaLoc = GLES20.glGetUniformLocation(this.lightProgram, "uAlpha");
        this.lightGrainLoc = GLES20.glGetUniformLocation(this.lightProgram, "uGrain");
        // A unit square as a triangle strip, 4 vertices of 2 floats at 4 bytes each, in a direct
        // native-order buffer as GL requires; its position is reset so GL reads from the first
        // vertex.
        FloatBuffer buffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(new float[]{0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f});
        ((Buffer) buffer).position(0);
        this.quadBuffer = buffer;
        int[] maxSize = new int[1];
        GLES20.glGetIntegerv(3379, maxSize, 0);
        // Only a positive limit from the driver replaces the 4096 fallback.
        if (maxSize[0] > 0) {
            this.maxTextureSize = maxSize[0];
        }
        Bitmap bmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // A 1x1 white texture, used by drawFrame's final pass, where multiplying it by uAlpha
        // yields a plain alpha value.
        bmp.eraseColor(-1);
        this.blankTexture = uploadTexture(bmp);
    }

    /**
     * Consumes the bitmap: it is always recycled, along with any scaled copy, so callers must not
     * use it afterwards.
     */
    public final int uploadTexture(Bitmap bm) {
        int largestSide = Math.max(bm.getWidth(), bm.getHeight());
        int limit = this.maxTextureSize;
        Bitmap source;
        if (largestSide > limit) {
            // Example: 8000x2000 with a 4096 limit gives a factor of 0.512 and an upload of
            // 4096x1024; each side is kept at least 1 px.
            float factor = (float) limit / largestSide;
            int width = (int) (bm.getWidth() * factor);
            if (width < 1) {
                width = 1;
            }
            int height = (int) (bm.getHeight() * factor);
            if (height < 1) {
                height = 1;
            }
            source = Bitmap.createScaledBitmap(bm, width, height, true);
        } else {
            source = bm;
        }
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(3553, ids[0]);
        // Linear filtering and clamp-to-edge wrapping; clamping also lets non-power-of-two sizes
        // work under ES 2.
        GLES20.glTexParameteri(3553, 10241, 9729);
        GLES20.glTexParameteri(3553, 10240, 9729);
        GLES20.glTexParameteri(3553, 10242, 33071);
        GLES20.glTexParameteri(3553, 10243, 33071);
        GLUtils.texImage2D(3553, 0, source, 0);
        if (source != bm) {
            source.recycle();
        }
        bm.recycle();
        return ids[0];
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        SizeChangeTask job = new SizeChangeTask(this, width, height, holder, 1);
        this.renderHandler.post(job);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        BoundTask job = new BoundTask(9, this, holder);
        this.renderHandler.post(job);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        try {
            CountDownLatch latch = new CountDownLatch(1);
            BoundTask job = new BoundTask(8, this, latch);
            if (this.renderHandler.post(job)) {
                // Blocks the calling thread until the latch is counted down or one second passes;
                // if the render looper refuses the post, it returns at once.
                latch.await(1L, TimeUnit.SECONDS);
            }
        } catch (Throwable thrown) {
            // The InterruptedException that await can throw is rethrown unchanged, without being
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
