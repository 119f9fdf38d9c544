// Replacement for the data binding runtime (not served on Maven Central). It finds a layout's binding by the
// generated-code naming rule: layout activity_main -> <app package>.databinding.ActivityMainBindingImpl.
package androidx.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    public static DataBindingComponent getDefaultComponent() {
        // Always null here, whereas the library returns the component given to
        // setDefaultComponent, which is null until one is set.
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Unlike the library, this stub needs a non-null parent here and binds only the last child
        // that was added.
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        ViewDataBinding bound = ViewDataBinding.ROOTS.get(root);
        if (bound != null) return (T) bound;
        Context context = root.getContext();
        StringBuilder name = new StringBuilder(context.getPackageName()).append(".databinding.");
        for (String part : context.getResources().getResourceEntryName(layoutId).split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return (T) Class.forName(name.append("BindingImpl").toString())
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding for layout " + name, e);
        }
    }
}
