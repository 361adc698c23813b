/*
 * Packs one of many deferred actions into a Runnable: kind selects the action, and first, second
 * and third carry its untyped arguments, which run casts back to the types that action expects.
 * Nothing happens until run is called, and each call runs exactly one branch and returns. Kinds 0
 * to 28 have their own case and every other value runs the default branch. The actions include
 * resolving a named query or loading a data bundle into a local store, starting headless JS tasks,
 * serving one HTTP request on a socket, showing a debugger pause dialog and pumping bytes from a
 * socket channel into an SSL socket.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.Size;
import android.view.AttachedSurfaceControl;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.window.SurfaceSyncGroup;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.jstasks.HeadlessJsTaskConfig;
import com.facebook.react.jstasks.HeadlessJsTaskContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.ImmutableList;
import com.norverix.seeclap.R;
import com.norverix.seeclap.discovery.SeeClapDiscoveryModule;
import com.norverix.seeclap.epg.NativeEpgModule;
import com.norverix.seeclap.mediafiles.MediaFilesModule;
import com.norverix.seeclap.playlistkeybackup.PlaylistKeyBackupModule;
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager;
import com.transistorsoft.rnbackgroundfetch.HeadlessTask;

import io.invertase.firebase.firestore.NativeRNFBTurboFirestoreTransaction;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocket;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class SwitchTask implements Runnable {
    /**
     * The three argument slots have no fixed meaning; an argument of the wrong type for a kind
     * fails with ClassCastException only when run executes.
     */
    public final Object second;
    /**
     * Chooses the branch in run; it is fixed at construction.
     */
    public final int kind;
    public final Object third;
    public final Object first;

    /**
     * Takes the String last but stores it in second, and stores the third argument in third, so
     * the argument order differs from the other constructor.
     */
    public SwitchTask(int kind, Object first, Object third, String second) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    public SwitchTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                // Resolves a named query through the local store and completes the task source
                // with a rebuilt query description, or with null when no entry matches. Both
                // branches set a result, so anything waiting on the task is never left pending.
                RealtimePipelineSource realtimePipelineSource = (RealtimePipelineSource) first;
                String queryName = (String) second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) third;
                Stage stage = (Stage) realtimePipelineSource.stage;
                NamedQueryEntry namedQueryEntry = (NamedQueryEntry) ((LocalStore) stage.store).execute("Get named query", new Dispatch(26, stage, queryName));
                if (namedQueryEntry != null) {
                    QueryBundle queryBundle = (QueryBundle) namedQueryEntry.bundle;
                    QueryData queryData = (QueryData) queryBundle.data;
                    taskCompletionSource.setResult(new QuerySnapshotResult(queryData.path, queryData.collectionGroup, queryData.filters, queryData.orderBy, queryData.limit, queryBundle.limitType, queryData.startAt, queryData.endAt));
                    return;
                }
                taskCompletionSource.setResult(null);
                return;
            case 1:
                // Starts a server-streaming pipeline call only while the result stream is open;
                // otherwise the pending result fails at once with UNAVAILABLE.
                RealtimePipelineSource pipelineSource = (RealtimePipelineSource) first;
                PipelineRequest pipelineRequest = (PipelineRequest) second;
                PipelineResult pendingResult = (PipelineResult) third;
                ResultStream resultStream = (ResultStream) pipelineSource.resultStream;
                if (resultStream.open) {
                    ResultSession resultSession = (ResultSession) resultStream.session;
                    StreamClient streamClient = resultSession.client;
                    GrpcMethod methodType = PipelineClient.method;
                    // Double-checked lazy creation of the shared method descriptor: the unlocked
                    // read skips the lock once it is built, and the second read inside the lock
                    // keeps two threads from both building and publishing one.
                    if (methodType == null) {
                        synchronized (PipelineClient.class) {
                            methodType = PipelineClient.method;
                            if (methodType == null) {
                                MethodBuilder newBuilder = GrpcMethod.builder();
                                newBuilder.type = CallType.SERVER_STREAMING;
                                newBuilder.name = GrpcMethod.fullName("google.firestore.v1.Firestore", "ExecutePipeline");
                                newBuilder.safe = true;
                                PipelineRequest defaultRequest = PipelineRequest.defaultInstance();
                                ExtensionRegistry extensionRegistry = ExecuteSerializers.registry;
                                newBuilder.request = new JsonMarshaller(defaultRequest);
                                PipelineResponse defaultResponse = PipelineResponse.defaultInstance();
                                newBuilder.response = new JsonMarshaller(defaultResponse);
                                methodType = newBuilder.build();
                                PipelineClient.method = methodType;
                            }
                        }
                    }
                    // The observer ties results to the session and the pending result. The
                    // descriptor goes to a continuation that runs on the async queue's executor
                    // after the dispatcher's task, and the completion listener runs on the owner's
                    // executor with the observer and the request.
                    ResultObserver resultObserver = new ResultObserver(resultSession, pendingResult);
                    ChannelDispatcher dispatcher = streamClient.dispatcher;
                    ((Task) dispatcher.task).continueWithTask(((AsyncQueue) dispatcher.executor).executor, new Dispatch(18, dispatcher, methodType)).addOnCompleteListener(streamClient.owner.executor, new StreamListener(2, streamClient, resultObserver, pipelineRequest));
                    return;
                }
                PipelineException pipelineException = new PipelineException("Failed to get result from server.", StatusCode.UNAVAILABLE);
                ((TaskCompletionSource) pendingResult.source).setException(pipelineException);
                return;
            case 2:
                // Loads a data bundle. It reads the metadata first and stops early if the store
                // reports a newer bundle. Otherwise it feeds every element to a loader while
                // reporting progress, then emits the changes and saves the bundle.
                RealtimePipelineSource bundleSource = (RealtimePipelineSource) first;
                BundleReader bundleReader = (BundleReader) second;
                InputStream inputStream = bundleReader.stream;
                BundleSink bundleSink = (BundleSink) third;
                Stage syncStage = (Stage) bundleSource.syncEngine;
                Stage bundleStage = (Stage) syncStage.store;
                LocalStore localStore = (LocalStore) bundleStage.store;
                try {
                    try {
                        BundleMetadata bundleMetadata = bundleReader.metadata;
                        // The metadata element must come first. A reader that already holds it
                        // keeps it; otherwise it is read now, and progress is reset to 0 so byte
                        // counts start after the header.
                        if (bundleMetadata == null) {
                            BundleElement element = bundleReader.read();
                            if (element instanceof BundleMetadata) {
                                bundleMetadata = (BundleMetadata) element;
                                bundleReader.metadata = bundleMetadata;
                                bundleReader.progress = 0L;
                            } else {
                                bundleReader.fail("Expected first element in bundle to be a metadata object");
                                throw null;
                            }
                        }
                        if (!((Boolean) localStore.execute("Has newer bundle", new Dispatch(25, bundleStage, bundleMetadata))).booleanValue()) {
                            // Reports 0 of totalDocuments and 0 of totalBytes before any element
                            // is added.
                            bundleSink.updateProgress(new BundleProgress(0, bundleMetadata.totalDocuments, 0L, bundleMetadata.totalBytes, null, 2));
                            BundleLoader bundleLoader = new BundleLoader(bundleStage, bundleMetadata);
                            long previousProgress = 0;
                            while (true) {
                                if (bundleReader.metadata == null) {
                                    BundleElement header = bundleReader.read();
                                    if (header instanceof BundleMetadata) {
                                        bundleReader.metadata = (BundleMetadata) header;
                                        bundleReader.progress = 0L;
                                    } else {
                                        bundleReader.fail("Expected first element in bundle to be a metadata object");
                                        throw null;
                                    }
                                }
                                // read returns null at the end of the stream, which takes the
                                // branch that finishes the load and leaves the loop.
                                BundleElement nextElement = bundleReader.read();
                                if (nextElement != null) {
                                    long progress = bundleReader.progress;
                                    // The loader gets the bytes read since the previous element;
                                    // for example, progress 1200 after 800 passes 400. It returns
                                    // an update only when it has one, so the sink is not called
                                    // for every element.
                                    BundleProgress update = bundleLoader.addElement(nextElement, progress - previousProgress);
                                    previousProgress = progress;
                                    if (update != null) {
                                        bundleSink.updateProgress(update);
                                    }
                                } else {
                                    // Changes are emitted before the bundle is saved, and the
                                    // final result reports every document and byte as loaded.
                                    syncStage.emitChanges(bundleLoader.applyChanges(), null);
                                    localStore.perform("Save bundle", new StateUpdate(4, bundleStage, bundleMetadata));
                                    bundleSink.setResult(new BundleProgress(bundleMetadata.totalDocuments, bundleMetadata.totalDocuments, bundleMetadata.totalBytes, bundleMetadata.totalBytes, null, 3));
                                    break;
                                }
                            }
                        } else {
                            // When the store reports a newer bundle, completion is reported
                            // straight from the metadata and no further elements are read.
                            bundleSink.setResult(new BundleProgress(bundleMetadata.totalDocuments, bundleMetadata.totalDocuments, bundleMetadata.totalBytes, bundleMetadata.totalBytes, null, 3));
                        }
                    } catch (Exception e) {
                        // Any failure while reading or applying elements is logged and becomes an
                        // INVALID_ARGUMENT error on the sink instead of leaving run.
                        Logger2.log(2, "Firestore", "Loading bundle failed : %s", e);
                        bundleSink.setException(new PipelineException("Bundle failed to load", StatusCode.INVALID_ARGUMENT, e));
                    }
                } finally {
                    // The stream is closed in every outcome; a close error is only logged, so it
                    // cannot replace the result or error already given to the sink.
                    try {
                        inputStream.close();
                    } catch (IOException closeError) {
                        Logger2.log(2, "SyncEngine", "Exception while closing bundle", closeError);
                    }
                }
                return;
            case 3:
                // Stores both colour sets together as one Pair on the manager, replacing any
                // previous pair.
                SystemBarStyleManager systemBarStyleManager = (SystemBarStyleManager) first;
                DialogColors dialogColors = (DialogColors) second;
                DialogColors otherColors = (DialogColors) third;
                systemBarStyleManager.colors = new Pair(dialogColors, otherColors);
                return;
            case 4:
                // Starts a headless JS task and records the id returned by startTask in the given
                // set of active ids.
                HeadlessJsTaskContext filterState = (HeadlessJsTaskContext) first;
                HeadlessJsTaskConfig listenerNode = (HeadlessJsTaskConfig) second;
                Set<Integer> activeTaskIds = (Set<Integer>) third;
                int incrementAndGet = filterState.startTask(listenerNode);
                activeTaskIds.add(incrementAndGet);
                return;
            case 5:
                HeadlessTaskStarter.a((HeadlessTask) first, (ReactContext) second, (HeadlessJsTaskConfig) third);
                return;
            case 6:
                HeadlessStartListener listenerHolder = (HeadlessStartListener) first;
                ReactContext listenerEvent = (ReactContext) second;
                HeadlessJsTaskConfig eventNode = (HeadlessJsTaskConfig) third;
                // Kinds 6 and 7 run identical code.
                HeadlessTaskStarter.c((HeadlessTask) listenerHolder.task, listenerEvent, eventNode);
                return;
            case 7:
                HeadlessStartListener otherHolder = (HeadlessStartListener) first;
                ReactContext otherEvent = (ReactContext) second;
                HeadlessJsTaskConfig otherNode = (HeadlessJsTaskConfig) third;
                HeadlessTaskStarter.c((HeadlessTask) otherHolder.task, otherEvent, otherNode);
                return;
            case 8:
                try {
                    // Parses the row text and writes the rows through the shared default instance;
                    // any Throwable, a parse error included, is swallowed, so this kind never
                    // reports failure.
                    ShelfHelper.DEFAULT_INSTANCE.writeShelf((Context) third, ShelfHelper.parseShelfRows((String) second));
                } catch (Throwable ignored) {
                }
                return;
            // Registers the listener to be called on the given executor.
            case 9:
                ((ObservableSource) first).addListener((Executor) second, (ImageLoadListener) third);
                return;
            case 10:
                // Serves one HTTP request on an accepted socket. The request is parsed from a 64
                // KiB buffered stream and handled with the session key captured when this task was
                // made. getClass throws NullPointerException at once if the server is null.
                PairingServer pairingServer = (PairingServer) first;
                Socket socket = (Socket) third;
                String sessionKey = (String) second;
                pairingServer.getClass();
                try {
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(socket.getInputStream(), 65536);
                    HttpResponse response = pairingServer.handleRequest(HttpMessages.parseRequest(bufferedInputStream), socket, sessionKey);
                    // The response is dropped if the server's session id no longer equals the
                    // captured key or the socket closed during handling, so a request from an old
                    // session gets no answer.
                    if (!Equality.areEqual(pairingServer.sessionId, sessionKey) || socket.isClosed()) {
                        return;
                    }
                    socket.getOutputStream().write(HttpMessages.buildResponse(response.status, response.body, response.contentType));
                    return;
                } catch (Exception ignored) {
                    // On any parse or handling error the client gets a JSON 400 if the socket is
                    // still open; errors while writing it are ignored.
                    try {
                        if (!socket.isClosed()) {
                            socket.getOutputStream().write(HttpMessages.buildResponse(400, "{\"error\":\"invalid_request\"}", "application/json; charset=utf-8"));
                        }
                    } catch (Exception ignoredWrite) {
                    }
                    return;
                } finally {
                    pairingServer.sockets.remove(socket);
                    try {
                        socket.close();
                    } catch (Exception ignoredClose) {
                    }
                }
            case 11:
                // Handles a command press. It marks it handled and, when the view is a
                // CommandTextView whose context is a ReactContext with an event dispatcher, sends
                // a CommandEvent with the surface id, view id and command. It then calls onCommand
                // if set, cancels any pending long press and clears the button's pending value.
                TransitionHolder transitionHolder = (TransitionHolder) first;
                TextView textView = (TextView) second;
                ButtonState buttonState = (ButtonState) third;
                transitionHolder.getClass();
                transitionHolder.handled = true;
                CommandTextView commandView = textView instanceof CommandTextView ? (CommandTextView) textView : null;
                if (commandView != null) {
                    String command = transitionHolder.command;
                    Context context = commandView.getContext();
                    ReactContext reactContext = context instanceof ReactContext ? (ReactContext) context : null;
                    if (reactContext != null) {
                        int surfaceId = UIManagerHelper.getSurfaceId(reactContext);
                        commandView.getId();
                        EventDispatcher eventDispatcher = UIManagerHelper.getEventDispatcher(reactContext);
                        if (eventDispatcher != null) {
                            eventDispatcher.dispatchEvent(new CommandEvent(surfaceId, commandView.getId(), 0, command));
                        }
                    }
                }
                Function1 onCommand = transitionHolder.onCommand;
                if (onCommand != null) {
                    onCommand.invoke(transitionHolder.command);
                }
                textView.cancelLongPress();
                buttonState.pending = null;
                return;
            case 12:
                // Allocates a target id by taking nextId and advancing it by 2; for example, 4
                // gives target 4 and leaves 6, so every id keeps the parity of the starting value.
                // The LISTEN target data uses the store's current sequence number and is handed to
                // the target listener.
                Stage listenStage = (Stage) first;
                TargetState targetState = (TargetState) second;
                ListenerData listenerData = (ListenerData) third;
                IdGenerator idGenerator = (IdGenerator) listenStage.idGenerator;
                int targetId = idGenerator.nextId;
                idGenerator.nextId = targetId + 2;
                targetState.targetId = targetId;
                TargetData targetData = new TargetData(listenerData, targetId, ((LocalStore) listenStage.store).sequencer().currentSequence(), QueryPurpose.LISTEN);
                targetState.targetData = targetData;
                ((TargetDataListener) listenStage.targetListener).addTarget(targetData);
                return;
            case 13:
                // Kinds 13, 15, 16, 21 and 26 only forward their arguments to a static method; 15
                // and 16 pass third before second.
                MediaFilesModule.launchChooser((MediaFilesModule) first, (Intent) second, (Promise) third);
                return;
            case 14:
                // Builds the accumulated list and passes it with the period id to update the media
                // period queue info.
                Holder holder = (Holder) first;
                ImmutableList.Builder collectionBuilder = (ImmutableList.Builder) second;
                MediaSource.MediaPeriodId renderCallback = (MediaSource.MediaPeriodId) third;
                holder.contextHolder.updateMediaPeriodQueueInfo(collectionBuilder.build(), renderCallback);
                return;
            case 15:
                NativeEpgModule.runSyncEpg((SyncTask) first, (Promise) third, (String) second);
                return;
            case 16:
                NativeRNFBTurboFirestoreTransaction.e((Transaction) first, (TransactionResult) third, (String) second);
                return;
            case 17:
                // Replaces any shown pause dialog with a new non-cancelable one whose button runs
                // the given listener. If the context reference is cleared, the old dialog is still
                // dismissed but no new one is made.
                PauseDialogHolder pauseDialogHolder = (PauseDialogHolder) first;
                String message = (String) second;
                ClickListener clickListener = (ClickListener) third;
                Dialog dialog = (Dialog) pauseDialogHolder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                Context pauseContext = (Context) ((ContextReference) pauseDialogHolder.contextRef).get();
                if (pauseContext != null) {
                    View container = LayoutInflater.from(pauseContext).inflate(R.layout.paused_in_debugger_view, null);
                    View button = container.findViewById(R.id.button);
                    button.setOnClickListener(new ViewClickHandler(clickListener, 7));
                    ((TextView) container.findViewById(R.id.button_text)).setText(message);
                    Dialog pausedDialog = new Dialog(pauseContext, R.style.NoAnimationDialog);
                    pausedDialog.setContentView(container);
                    pausedDialog.setCancelable(false);
                    pauseDialogHolder.dialog = pausedDialog;
                    Window window = pausedDialog.getWindow();
                    if (window != null) {
                        // The window is dimmed by 0.2 with FLAG_DIM_BEHIND (2), placed at
                        // Gravity.TOP (48), given no elevation and a transparent base under the
                        // resource background.
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.dimAmount = 0.2f;
                        window.setAttributes(attributes);
                        window.addFlags(2);
                        window.setGravity(48);
                        window.setElevation(0.0f);
                        window.setBackgroundDrawable(new ColorDrawable(0));
                        window.setBackgroundDrawableResource(R.drawable.paused_in_debugger_background);
                    }
                    Dialog shownDialog = (Dialog) pauseDialogHolder.dialog;
                    if (shownDialog != null) {
                        shownDialog.show();
                        return;
                    }
                    return;
                }
                return;
            case 18:
                // Pumps bytes from the source socket's channel into the SSL socket's output in 32
                // KiB chunks. At end of stream (read returns -1) it shuts down only the SSL
                // output, so the far side sees end of data while input stays open.
                Socket sourceSocket = (Socket) first;
                SSLSocket sslSocket = (SSLSocket) second;
                Socket peerSocket = (Socket) third;
                try {
                    SocketChannel channel = sourceSocket.getChannel();
                    OutputStream outputStream = sslSocket.getOutputStream();
                    ByteBuffer buffer = ByteBuffer.allocate(32768);
                    while (true) {
                        int count = channel.read(buffer);
                        if (count == -1) {
                            sslSocket.shutdownOutput();
                            return;
                        } else {
                            // Only count bytes are written, and clear then resets the position to
                            // 0 so the next read fills the buffer from its start.
                            outputStream.write(buffer.array(), 0, count);
                            ((Buffer) buffer).clear();
                        }
                    }
                } catch (IOException | RuntimeException failure) {
                    // On any I/O or runtime failure the peer socket and the source socket are
                    // closed and close errors are ignored; the SSL socket is not closed here.
                    try {
                        peerSocket.close();
                    } catch (IOException ignoredPeer) {
                    }
                    try {
                        sourceSocket.close();
                        return;
                    } catch (IOException ignoredSource) {
                        return;
                    }
                }
            case 19:
                // Passes the value together with the source's current value, which must be
                // non-null or requireNonNull throws.
                ListenerSource listenerSource = (ListenerSource) first;
                ListenerSink listenerSink = (ListenerSink) second;
                ListenerValue listenerValue = (ListenerValue) third;
                listenerSink.accept(new ListenerUpdate(listenerValue, Objects.requireNonNull(listenerSource.current)));
                return;
            case 20:
                // Acts only when the surface view has a root surface control. It creates a sync
                // group, stores it on the loader and adds the root control, and checkState throws
                // if add returns false. It then runs the frame callback and applies a new
                // transaction to the root.
                SurfaceSyncGroupCompat loader = (SurfaceSyncGroupCompat) first;
                SurfaceView surfaceView = (SurfaceView) second;
                Runnable frameCallback = (Runnable) third;
                loader.getClass();
                AttachedSurfaceControl rootSurfaceControl = surfaceView.getRootSurfaceControl();
                if (rootSurfaceControl != null) {
                    SurfaceSyncGroup syncGroup = SurfaceSyncCompat.newSyncGroup();
                    loader.syncGroup = syncGroup;
                    Assertions.checkState(syncGroup.add(rootSurfaceControl, new StateRunnable(8)));
                    frameCallback.run();
                    SurfaceControlCompat.applyTransaction(rootSurfaceControl, RenderNodeConfigurator.newTransaction());
                    return;
                }
                return;
            case 21:
                PlaylistKeyBackupModule.runOperation((PlaylistKeyBackupModule) first, (Promise) second, (Function1) third);
                return;
            case 22:
                // Finishes a back transition only while it is still the active one; a request that
                // is no longer active does nothing.
                RevealRequest playlistBackTransition = (RevealRequest) first;
                RevealKey transitionKey = (RevealKey) second;
                View transitionView = (TransitionView) third;
                if (PlaylistTransitions.active == playlistBackTransition) {
                    if (PlaylistTransitions.canReveal(transitionKey)) {
                        RevealRegistry registry = PlaylistTransitions.registry;
                        String playlistId = transitionKey.playlistId;
                        int position = transitionKey.position;
                        String itemId = transitionKey.itemId;
                        boolean revealed = false;
                        synchronized (registry) {
                            // Under the registry lock, entries are pruned against the clock's
                            // current time before the current entry is checked, so the check and
                            // the state change happen together.
                            registry.prune(((Number) ((TimeProvider) registry.clock).invoke()).longValue());
                            RevealEntry entry = (RevealEntry) registry.current;
                            if (entry != null) {
                                Integer entryPosition;
                                // Only a matching entry that is still revealing can be marked as revealed
                                if (entry.playlistId.equals(playlistId) && (entryPosition = entry.position) != null
                                        && entryPosition.intValue() == position && Equality.areEqual(entry.itemId, itemId)
                                        && entry.state.equals("revealing") && !entry.consumed) {
                                    registry.setState(entry, "revealed");
                                    revealed = true;
                                }
                            }
                        }
                        // On success the active transition is cleared, the playlist is unhidden
                        // and the callback gets true.
                        if (revealed) {
                            PlaylistTransitions.active = null;
                            PlaylistTransitions.setHidden(transitionKey.playlistId, false);
                            playlistBackTransition.callback.invoke(Boolean.TRUE);
                            return;
                        }
                    }
                    // Fallback when the key cannot be revealed or no matching revealing entry was
                    // found: the view becomes fully opaque, the pending reveal is cancelled, and
                    // the callback gets false before the transitions are reset.
                    transitionView.setAlpha(1.0f);
                    RevealRegistry registry = PlaylistTransitions.registry;
                    String playlistId = transitionKey.playlistId;
                    registry.cancel(transitionKey.position, playlistId, transitionKey.itemId);
                    PlaylistTransitions.active = null;
                    playlistBackTransition.callback.invoke(Boolean.FALSE);
                    PlaylistTransitions.reset();
                    return;
                }
                return;
            case 23:
                ((PseudoSelectorManager) first).detach(((View) second).getId(), 2);
                return;
            case 24:
                ViewHolder viewHolder = (ViewHolder) first;
                String query = (String) second;
                ViewBinder viewBinder = (ViewBinder) third;
                // Stores the query on the shared view state. An item is cached at its binding
                // position and the controller marked dirty only when one is bound, and the
                // controller refreshes either way.
                QueryViewState viewState = (QueryViewState) viewHolder.owner.state;
                StateController controller = viewState.controller;
                viewState.query = query;
                ItemModel itemModel = viewBinder.getItem();
                if (itemModel != null) {
                    StateStore stateStore = controller.store;
                    int bindingPosition = viewBinder.getPosition();
                    stateStore.cache.items.put(bindingPosition, itemModel);
                    controller.dirty = true;
                }
                controller.refresh();
                return;
            case 25:
                OutputTarget outputTarget = (OutputTarget) first;
                byte[] bytes = (byte[]) second;
                outputTarget.getClass();
                // Write failures are ignored, so the caller gets no sign that the bytes were not
                // written.
                try {
                    ((OutputStream) outputTarget.output).write(bytes);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 26:
                SeeClapDiscoveryModule.verifyAndOpenRoute((PairingClient) first, (SeeClapDiscoveryModule) second, (Promise) third);
                return;
            case 27:
                ((EntryProcessor) first).process((EntryContext) second, (Map.Entry) third);
                return;
            case 28:
                // Takes a new surface request after cancelling any pending one. If the host was
                // detached, the flag is cleared, the request is cancelled and its future is
                // completed with null.
                SurfaceViewHost surfaceViewHost = (SurfaceViewHost) first;
                PendingSurfaceRequest surfaceRequest = (PendingSurfaceRequest) second;
                SurfaceListener surfaceListener = (SurfaceListener) third;
                SurfaceRequestCallback requestCallback = surfaceViewHost.callback;
                requestCallback.cancelPending();
                if (requestCallback.detached) {
                    requestCallback.detached = false;
                    surfaceRequest.cancel();
                    surfaceRequest.future.complete(null);
                    return;
                }
                // Otherwise the request, listener and resolution are stored with ready reset. If
                // tryFinish cannot complete now, the holder's fixed size is set to the requested
                // resolution and completion waits for a new surface.
                requestCallback.request = surfaceRequest;
                requestCallback.listener = surfaceListener;
                Size size = surfaceRequest.resolution;
                requestCallback.targetSize = size;
                requestCallback.ready = false;
                if (!requestCallback.tryFinish()) {
                    Log.d("SurfaceViewImpl", "Wait for new Surface creation.");
                    requestCallback.host.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    return;
                }
                return;
            default:
                // Every other kind serves one request for the TV add server the same way as kind
                // 10, except that handleRequest gets no socket. Stale sessions, 400 replies and
                // socket removal and closing behave the same.
                TvAddServer tvAddServer = (TvAddServer) first;
                String tvSessionKey = (String) second;
                Socket clientSocket = (Socket) third;
                tvAddServer.getClass();
                try {
                    BufferedInputStream bufferedStream = new BufferedInputStream(clientSocket.getInputStream(), 65536);
                    TvAddResponse tvResponse = tvAddServer.handleRequest(HttpMessages.parseRequest(bufferedStream), tvSessionKey);
                    if (!Equality.areEqual(tvAddServer.sessionId, tvSessionKey) || clientSocket.isClosed()) {
                        return;
                    }
                    clientSocket.getOutputStream().write(HttpMessages.buildResponse(tvResponse.status, tvResponse.body, tvResponse.contentType));
                    return;
                } catch (Exception ignored) {
                    try {
                        if (!clientSocket.isClosed()) {
                            clientSocket.getOutputStream().write(HttpMessages.buildResponse(400, "{\"error\":\"invalid_request\"}", "application/json; charset=utf-8"));
                        }
                    } catch (Exception ignoredWrite) {
                    }
                    return;
                } finally {
                    tvAddServer.sockets.remove(clientSocket);
                    try {
                        clientSocket.close();
                    } catch (Exception ignoredClose) {
                    }
                }
        }
    }
}
