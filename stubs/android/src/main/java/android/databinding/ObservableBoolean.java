// Stand-in for the data-binding runtime (android.databinding:library), not served by any registry: an observable boolean that notifies its callbacks when the value changes.
package android.databinding;

public class ObservableBoolean extends BaseObservable {
    private boolean mValue;

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
