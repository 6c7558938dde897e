package app.core.util.handler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageHandlerTest {

    @Test
    public void messagesReachTheCallbackOnTheMainLooperAfterTheirDelay() {
        final List<Integer> received = new ArrayList<>();
        MessageHandler handler = new MessageHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                received.add(msg.what);
                return true;
            }
        });

        Message delayed = Message.obtain();
        delayed.what = 2;
        handler.addMessageDelayed(delayed, 200L);
        Message now = Message.obtain();
        now.what = 1;
        handler.addMessage(now);

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1), received);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertEquals(List.of(1), received);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of(1, 2), received);
    }
}
