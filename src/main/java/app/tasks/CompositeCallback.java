/*
 * One class serves three callback interfaces, and which interface method is called decides what
 * its two untyped fields hold. onEvent passes an event to two listeners in turn. onSuccess starts
 * an IO coroutine that emits the translated text into a flow collector. attachCompleter queues
 * camera initialization on the initializer's executor. Each method casts owner and extra to its
 * own types, so an instance built for one role fails with ClassCastException if it is called
 * through another.
 */
package app.tasks;

import android.content.Context;
import android.os.SystemClock;

import app.translation.TranslateTextEmitterKt;

import checks.NullChecks;
import com.example.translatordictionary.TranslateViewModel_wajahat;
import events.EventData;
import events.EventHub;
import com.google.android.gms.tasks.OnSuccessListener;
import androidx.lifecycle.ViewModelKt;

import java.util.concurrent.Executor;

import kotlinx.coroutines.Dispatchers;

import callbackfutures.CaptureCore;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;

public final class CompositeCallback implements CaptureCore.CompleterCallback, OnSuccessListener, EventHub.Listener {
    public final Object owner;
    public final Object extra;

    @Override
    public final void onEvent(EventData value) {
        EventHub.Listener owner = (EventHub.Listener) this.owner;
        EventHub.Listener extra = (EventHub.Listener) this.extra;

        // The owner listener sees the event before extra does; if owner throws, extra never
        // receives it.
        owner.onEvent(value);
        extra.onEvent(value);
    }

    @Override
    public final void onSuccess(Object o) {
        TranslateViewModel_wajahat owner =
                (TranslateViewModel_wajahat) this.owner;
        FlowCollector englishWord =
                (FlowCollector) this.extra;
        String text = (String) o;

        NullChecks.checkParameter(owner, "this$0");
        NullChecks.checkParameter(englishWord, "$englishWord");

        // The coroutine runs in the view model's scope, so cancelling that scope also cancels an
        // emission that has not finished.
        BuildersKt.launch(ViewModelKt.getViewModelScope(owner), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> TranslateTextEmitterKt.TranslateTextEmitter(englishWord, text, cont));
    }

    @Override
    public final String attachCompleter(CaptureCore.CompleterHandle completer) {
        CameraXInitializer initializer = (CameraXInitializer) owner;
        Context context = (Context) extra;
        Executor executor = initializer.executor;
        // The time is taken before queuing, so the start time passed to InitTask includes any wait
        // in the executor queue.
        long now = SystemClock.elapsedRealtime();

        executor.execute(new InitTask(
                initializer,
                context,
                executor,
                completer,
                now));

        // Returns a fixed description at once; the actual result arrives later through the
        // completer handed to InitTask.
        return "CameraX initInternal";
    }

    public CompositeCallback(Object owner, Object extra) {
        this.owner = owner;
        this.extra = extra;
    }
}
