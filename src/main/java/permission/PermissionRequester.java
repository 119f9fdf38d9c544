package permission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Asks for runtime permissions through a headless fragment of the activity. Permissions already
 * held answer at once; otherwise the single answer comes when the system prompt returns (an
 * empty answer, as for an interrupted request, counts as refused).
 */
public class PermissionRequester {

    public static final String TAG = "PermissionRequester";
    public FragmentActivity activity;

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits true only when all the permissions are granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEachCombined(permissions).map(result -> result.granted);
    }

    /** Emits one result for all the permissions together. */
    public Observable<PermissionResult> requestEachCombined(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(new PermissionResult(true));
        }
        // Asked on subscribe, with the emitter in place, so even an immediate answer arrives.
        return Observable.create(emitter -> {
            RequestFragment fragment = fragment();
            fragment.emitter = emitter;
            fragment.requestPermissions(missing.toArray(new String[0]), 42);
        });
    }

    private RequestFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /** Headless fragment that receives the system's answer. */
    public static class RequestFragment extends Fragment {

        public ObservableEmitter<PermissionResult> emitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // Held locally: onNext may start the next request, which replaces the field.
            ObservableEmitter<PermissionResult> answered = emitter;
            answered.onNext(new PermissionResult(granted));
            answered.onComplete();
        }
    }
}
