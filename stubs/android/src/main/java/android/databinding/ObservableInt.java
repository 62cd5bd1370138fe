// Stand-in for the data-binding runtime (android.databinding:library), not served by any registry: an observable int that notifies its callbacks when the value changes.
package android.databinding;

public class ObservableInt extends BaseObservable {
    private int mValue;

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
