package app.core.util.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A Handler on the main looper that passes its messages to the given callback, whichever thread
 * creates it.
 */
public class MessageHandler extends Handler {

    public MessageHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }

    /**
     * Queues msg for the callback.
     */
    public boolean addMessage(Message msg) {
        return sendMessage(msg);
    }

    /**
     * Queues msg for the callback, to arrive delayMillis from now.
     */
    public boolean addMessageDelayed(Message msg, long delayMillis) {
        return sendMessageDelayed(msg, delayMillis);
    }
}
