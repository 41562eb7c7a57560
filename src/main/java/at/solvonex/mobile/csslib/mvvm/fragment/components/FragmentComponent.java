/*
 * Lists the fragment callbacks a component receives, in the fragment's own lifecycle order from
 * onAttach to onDestroy, followed by the non-lifecycle callbacks. Implementations are expected to
 * be called by the owning fragment with the same arguments it receives.
 */
package at.solvonex.mobile.csslib.mvvm.fragment.components;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public interface FragmentComponent {
    void onAttach(Context context);
    void onCreate(Bundle savedInstanceState);
    void onViewCreated(View view, Bundle savedInstanceState);
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onSaveInstanceState(Bundle outState);
    void onDestroyView();
    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater);
    void onLowMemory();
    /**
     * Returns true when the component has handled the selected item.
     */
    boolean onOptionsItemSelected(MenuItem identifier);
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
