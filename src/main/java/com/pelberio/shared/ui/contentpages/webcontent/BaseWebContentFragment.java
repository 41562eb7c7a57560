/*
 * Base fragment that fills a WebView with a content string taken from its arguments under a
 * private key. Callers store the string with putArgs before the fragment is shown, and
 * onViewCreated hands it to ContentWebViewFiller.
 */
package com.pelberio.shared.ui.contentpages.webcontent;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.solvonex.mobile.csslib.mvvm.fragment.ViewModelFragment;
import at.solvonex.mobile.csslib.mvvm.viewmodel.ViewModel;

import com.pelberio.shared.R;
import com.pelberio.shared.helper.ContentWebViewFiller;

public abstract class BaseWebContentFragment<ViewModelType extends ViewModel> extends ViewModelFragment<ViewModelType> {

    private static final String ARGS_CONTENT = "ARGS_CONTENT";

    protected static void putArgs(@NonNull Bundle args, String content) {
        args.putString(ARGS_CONTENT, content);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The subclass layout must contain R.id.webview; without arguments the WebView stays
        // unfilled, and a missing key passes null to the filler.
        WebView webView = view.findViewById(R.id.webview);
        Bundle arguments = getArguments();
        if (arguments != null) {
            ContentWebViewFiller.fillWithContent(webView, arguments.getString(ARGS_CONTENT));
        }
    }

}
