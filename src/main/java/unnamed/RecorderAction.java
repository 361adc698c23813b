/*
 * Runs one control command on a RecordingController's active recording, chosen by the action code.
 * Resume and pause lock the recorder, move its state only if this recording is still current, and
 * then set the controller's paused flag. Both stop branches close the recording and reset the
 * controller's fields.
 */
package unnamed;

public final class RecorderAction implements ClockSupplier {
    public final int action;
    public final RecordingController recorder;

    public RecorderAction(RecordingController controller, int i) {
        this.action = i;
        this.recorder = controller;
    }

    // action: 0 resumes, 1 pauses, 2 and any other value stop the recording
    @Override
    public final Object invoke() {
        int i = this.action;
        smb unit = null;
        RecordingController controller = this.recorder;
        switch (i) {
            case 0:
                p39 recording = controller.activeRecording;
                // Each of the four branches first fails with this message when nothing is
                // recording, before it touches the recorder.
                if (recording == null) {
                    Errors.fail("Not currently recording!");
                    return null;
                } else if (!recording.a.get()) {
                    m39 recorder = recording.b;
                    Object obj = recorder.i;
                    // The recorder's lock object guards its state n and the references r and q, so
                    // the check and the transition happen together.
                    synchronized (obj) {
                        // The recorder acts only when this recording matches r or q; otherwise it
                        // just logs, yet the controller below is still marked as resumed.
                        if (m39.u(recording, recorder.r) || m39.u(recording, recorder.q)) {
                            int ordinal = recorder.n.ordinal();
                            // Ordinals 0 and 3 throw. Ordinal 5 moves to RECORDING and queues an
                            // e39 with flag 0 for the pending q on executor d. Ordinal 2 moves to
                            // PENDING_RECORDING. Any other ordinal leaves the state unchanged.
                            if (ordinal == 0 || ordinal == 3) {
                                throw new IllegalStateException("Called resume() from invalid state: " + recorder.n);
                            }
                            if (ordinal == 5) {
                                recorder.I(l39.RECORDING);
                                l70 pending = recorder.q;
                                recorder.d.execute(new e39(recorder, pending, 0));
                            } else if (ordinal == 2) {
                                recorder.I(l39.PENDING_RECORDING);
                            }
                        } else {
                            iwj.b("Recorder", "resume() called on a recording that is no longer active: " + recording.d);
                        }
                    }
                    // This is set after the lock is released, even if the recorder changed
                    // nothing.
                    controller.paused = false;
                    // smb.a is the success value; each failing path returns null after
                    // Errors.fail.
                    unit = smb.a;
                } else {
                    Errors.fail("The recording has been stopped.");
                    return null;
                }
                return unit;
            case 1:
                p39 recording2 = controller.activeRecording;
                if (recording2 == null) {
                    Errors.fail("Not currently recording!");
                    return null;
                } else if (!recording2.a.get()) {
                    m39 recorder2 = recording2.b;
                    Object obj2 = recorder2.i;
                    synchronized (obj2) {
                        if (m39.u(recording2, recorder2.r) || m39.u(recording2, recorder2.q)) {
                            int ordinal2 = recorder2.n.ordinal();
                            // This mirrors resume: ordinals 0 and 3 throw, 1 moves to
                            // PENDING_PAUSED, 4 moves to PAUSED and queues an e39 with flag 1, and
                            // any other ordinal is left as is.
                            if (ordinal2 == 0 || ordinal2 == 3) {
                                throw new IllegalStateException("Called pause() from invalid state: " + recorder2.n);
                            }
                            if (ordinal2 == 1) {
                                recorder2.I(l39.PENDING_PAUSED);
                            } else if (ordinal2 == 4) {
                                recorder2.I(l39.PAUSED);
                                l70 pending2 = recorder2.q;
                                recorder2.d.execute(new e39(recorder2, pending2, 1));
                            }
                        } else {
                            iwj.b("Recorder", "pause() called on a recording that is no longer active: " + recording2.d);
                        }
                    }
                    // paused becomes true even when the recording was no longer current and only a
                    // log line was written.
                    controller.paused = true;
                    unit = smb.a;
                } else {
                    Errors.fail("The recording has been stopped.");
                    return null;
                }
                return unit;
            case 2:
                p39 recording3 = controller.activeRecording;
                if (recording3 == null) {
                    Errors.fail("Not currently recording!");
                    return null;
                }
                // Only action 2 sets stopRequested before closing; the default branch otherwise
                // performs the same reset.
                controller.stopRequested = true;
                recording3.close();
                controller.paused = false;
                // Once activeRecording is cleared, later resume, pause or stop calls fail with
                // "Not currently recording!" until a new recording is set.
                controller.activeRecording = null;
                controller.elapsed = 0.0d;
                controller.level = 0.0d;
                return smb.a;
            default:
                p39 recording4 = controller.activeRecording;
                if (recording4 == null) {
                    Errors.fail("Not currently recording!");
                    return null;
                }
                recording4.close();
                controller.paused = false;
                controller.activeRecording = null;
                controller.elapsed = 0.0d;
                controller.level = 0.0d;
                return smb.a;
        }
    }
}
