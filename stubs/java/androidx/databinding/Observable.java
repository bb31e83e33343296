// Stand-in for androidx.databinding.Observable (data binding runtime, not served): the interface
// that bindings register on through ViewDataBinding.updateRegistration.
package androidx.databinding;

public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        /** propertyId 0 means the whole object changed. */
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
