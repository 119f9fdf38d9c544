// Replacement for the data binding runtime (androidx.databinding:databinding-runtime is not served on Maven
// Central): the members that the app's binding classes call, doing the same work on the main thread.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {

    static final Map<View, ViewDataBinding> ROOTS = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View mRoot;
    private final LiveData<?>[] liveDataFields;
    private final Observer<?>[] liveDataObservers;
    private LifecycleOwner lifecycleOwner;
    private boolean rebindPosted;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        liveDataFields = new LiveData<?>[localFieldCount];
        liveDataObservers = new Observer<?>[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * Runs the pending bindings now instead of on the next main-thread turn.
     */
    public void executePendingBindings() {
        rebindPosted = false;
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * Coalesces rebinds: one pass runs on the main thread for any number of requests before it.
     */
    protected void requestRebind() {
        if (rebindPosted) return;
        rebindPosted = true;
        MAIN.post(() -> {
            if (rebindPosted) executePendingBindings();
        });
    }

    public void notifyPropertyChanged(int fieldId) {
    }

    /**
     * LiveData fields are observed through this owner, so their changes rebind while it is started.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
        for (int i = 0; i < liveDataFields.length; i++) {
            LiveData<?> data = liveDataFields[i];
            liveDataFields[i] = null;
            updateLiveDataRegistration(i, data);
        }
    }

    /**
     * Observes data as local field localFieldId; a change reaches onFieldChange and, when that marks
     * something dirty, a rebind. Returns whether the registration changed.
     */
    @SuppressWarnings("unchecked")
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> data) {
        LiveData<Object> old = (LiveData<Object>) liveDataFields[localFieldId];
        if (old == data) return false;
        if (old != null) old.removeObserver((Observer<Object>) liveDataObservers[localFieldId]);
        liveDataFields[localFieldId] = data;
        if (data != null && lifecycleOwner != null) {
            Observer<Object> observer = value -> {
                if (onFieldChange(localFieldId, data, 0)) requestRebind();
            };
            liveDataObservers[localFieldId] = observer;
            ((LiveData<Object>) data).observe(lifecycleOwner, observer);
        }
        return true;
    }

    protected void setRootTag(View root) {
        ROOTS.put(root, this);
    }

    /**
     * Collects the views that the layout tags as "layout/<name>_0" (the root) and "binding_N", and the
     * views whose ids viewsWithIds maps to an index.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapView(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String && (((String) tag).startsWith("layout/") || ((String) tag).startsWith("binding_"))) {
            String text = (String) tag;
            index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapView(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
                                                                   ViewGroup parent, boolean attachToParent,
                                                                   Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(view, layoutId);
    }

    public static class IncludedLayouts {
    }
}
