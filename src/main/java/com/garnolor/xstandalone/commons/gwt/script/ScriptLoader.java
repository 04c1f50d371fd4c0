package com.garnolor.xstandalone.commons.gwt.script;

import com.google.gwt.core.client.Callback;
import com.google.gwt.core.client.ScriptInjector;

public class ScriptLoader {

    /**
     * Loads scripts from the provided URLs one after another, i.e. following script
     * gets loaded after the previous one has been loaded.
     *
     * @param scriptUrls
     *            URLs of the scripts, loaded in the given order
     * @param finalCallback
     *            callback to be called after all the scripts have been loaded
     */
    public static void loadScriptsSync(String[] scriptUrls, Runnable finalCallback) {
        loadScriptsInternal(scriptUrls, 0, finalCallback);
    }

    /**
     * Each success callback recurses with idx + 1, so script n starts only after script n-1 has
     * loaded. An empty array runs finalCallback at once.
     */
    private static void loadScriptsInternal(String[] scripts, int idx, Runnable finalCallback) {
        // Logs the script whose successful load led to this call.
        if (idx > 0) {
            System.out.println("Script loaded: " + scripts[idx - 1]);
        }
        if (idx >= scripts.length) {
            if (finalCallback != null) finalCallback.run();
        } else {
            String scriptUrl = scripts[idx];
            ScriptInjector.FromUrl url = ScriptInjector.fromUrl(scriptUrl);
            url.setCallback(new Callback<Void, Exception>() {

                @Override
                public void onSuccess(Void result) {
                    loadScriptsInternal(scripts, idx + 1, finalCallback);
                }

                @Override
                public void onFailure(Exception reason) {
                    // A failure ends the chain: later scripts are never injected and finalCallback
                    // never runs.
                    throw new IllegalStateException("Problem loading external script file: " + scriptUrl);
                }
            });
            // Injecting into the top window makes the loaded globals visible there.
            url.setWindow(ScriptInjector.TOP_WINDOW);
            url.inject();
        }
    }

}
