// Stand-in for the runtime's Msgbox: modal dialogs shown on the main thread, which keeps dispatching its messages until they answer.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static Dialog visibleDialog;
	private static Method next;

	/** Takes the next message off the main queue (waiting while none is due) and runs it. Returns the message. */
	static Message dispatchNext() {
		try {
			if (next == null) {
				next = MessageQueue.class.getDeclaredMethod("next");
				next.setAccessible(true);
			}
			Message m = (Message) next.invoke(Looper.getMainLooper().getQueue());
			if (m.getTarget() != null)
				m.getTarget().dispatchMessage(m);
			return m;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Runs the main-thread messages that are already due, and returns without waiting. */
	public static void runDueMessages() {
		Object marker = new Object();
		BA.handler.sendMessage(Message.obtain(BA.handler, 0, marker));
		while (dispatchNext().obj != marker) {
		}
	}

	/** Shows the dialog and dispatches messages until it is closed. */
	public static void showModal(Dialog dialog) {
		visibleDialog = dialog;
		dialog.show();
		while (visibleDialog == dialog && dialog.isShowing())
			dispatchNext();
		visibleDialog = null;
	}

	public static void dismiss(boolean addToWaitingList) {
		if (visibleDialog != null) {
			isDismissing = true;
			visibleDialog.dismiss();
			visibleDialog = null;
		}
	}
}
