// Stand-in for androidx.databinding.InverseBindingListener (data binding runtime, not served):
// called when a view's bound attribute changes, so the binding writes it back.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
