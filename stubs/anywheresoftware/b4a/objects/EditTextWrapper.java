// Stand-in for the runtime's EditTextWrapper: a text field.
package anywheresoftware.b4a.objects;

import android.widget.EditText;

public class EditTextWrapper extends ViewWrapper<EditText> {
}
