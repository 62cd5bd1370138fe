// Stand-in for the data-binding runtime (android.databinding:adapters), not served by any registry: the CompoundButton binding adapter the generated bindings call (android:checked).
package android.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    /** Sets the checked state unless it already is that (so the change listener does not fire needlessly). */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
