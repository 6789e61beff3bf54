/*
 * Reads an asset page's HTML, pulls out its script blocks in order and evaluates them with the
 * Rhino engine in one shared scope. Before that it defines window, location and a minimal document
 * in the scope. run does this for one page and bridge and returns the scope for inspection. runAll
 * walks the activity's view tree and calls run for each WebView whose last loaded url is an asset
 * page, once for each bridge name that WebView has registered.
 */
package com.obvilix.calendarfor2019;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the scripts of a page that a WebView loaded, as the device's WebView would: Robolectric's
 * WebView runs no JavaScript. The page's bridge objects (the app's real classes) are bound under
 * the names the app gave them; the page sees its query in location.search and a small document.
 */
public final class PageScripts {
    /**
     * Names the app may register on its WebViews; runAll looks each one up.
     */
    private static final String[] BRIDGES = {"AndroidInterface", "setReminder"};
    /**
     * Group 1 is an external src and group 2 the inline body. DOTALL lets a body span lines, and
     * the lazy match stops at the first closing tag.
     */
    private static final Pattern SCRIPT = Pattern.compile("<script(?:\\s+src=\"([^\"]+)\")?[^>]*>(.*?)</script>", Pattern.DOTALL);
    /**
     * getElementById creates a div on first use and caches it, so any id a page asks for exists
     * and repeated lookups return the same element.
     */
    private static final String DOCUMENT = "function Element(tag){this.tagName=tag;this.children=[];this.attributes={};this.textContent='';}"
            + "Element.prototype.appendChild=function(c){this.children.push(c);return c;};"
            + "Element.prototype.setAttribute=function(k,v){this.attributes[k]=v;};"
            + "var elements={};var document={body:new Element('body'),"
            + "createElement:function(t){return new Element(t);},"
            + "getElementById:function(id){return elements[id]||(elements[id]=new Element('div'));}};";

    private PageScripts() {
    }

    /** Runs the page at a file:///android_asset/ url with the given bridge; returns its scope. */
    public static Scriptable run(android.content.Context context, String url, String bridgeName, Object bridge) throws Exception {
        // A Rhino context is bound to the calling thread and must be exited, hence the finally.
        Context cx = Context.enter();
        try {
            // Level -1 runs scripts in the interpreter instead of compiling them to classes.
            cx.setOptimizationLevel(-1);
            cx.setLanguageVersion(Context.VERSION_ES6);
            Scriptable scope = cx.initStandardObjects();
            Uri uri = Uri.parse(url);
            String query = uri.getEncodedQuery();
            // window is the global scope, so page globals are window properties; search is either
            // empty or ? plus the still-encoded query.
            cx.evaluateString(scope, DOCUMENT + "var window=this;var location={href:'" + url + "',search:'"
                    + (query == null ? "" : "?" + query) + "'};", "page", 1, null);
            if (bridge != null) {
                // javaToJS wraps the app's object, so calls from the page reach its Java methods
                // directly.
                ScriptableObject.putProperty(scope, bridgeName, Context.javaToJS(bridge, scope));
            }
            String path = uri.getPath().substring("/android_asset/".length());
            // The folder keeps its trailing slash, as V2.0/vikram_samvat/, so relative src paths
            // can be resolved against it.
            String folder = path.substring(0, path.lastIndexOf('/') + 1);
            Matcher m = SCRIPT.matcher(read(context, path));
            while (m.find()) {
                // A src resolves against the folder: ../js/a.js from V2.0/vikram_samvat/ becomes
                // /V2.0/js/a.js, and dropping the leading slash gives the asset name. Scripts run
                // in page order, so later ones see earlier globals.
                String source = m.group(1) == null ? m.group(2) : read(context, URI.create("file:///" + folder).resolve(m.group(1)).getPath().substring(1));
                cx.evaluateString(scope, source, path, 1, null);
            }
            return scope;
        } finally {
            Context.exit();
        }
    }

    /** Runs the page of every WebView under the activity's window with its bound bridge. */
    public static void runAll(Activity activity) throws Exception {
        runAll(activity, activity.getWindow().getDecorView());
    }

    private static void runAll(Activity activity, View view) throws Exception {
        if (view instanceof WebView) {
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            if (url != null && url.startsWith("file:///android_asset/")) {
                // A page with both bridges runs twice, each time with only one of them bound.
                for (String name : BRIDGES) {
                    Object bridge = shadowOf((WebView) view).getJavascriptInterface(name);
                    if (bridge != null) {
                        run(activity, url, name, bridge);
                    }
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                runAll(activity, ((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static String read(android.content.Context context, String asset) throws Exception {
        // Reads the whole asset as UTF-8; the stream closes even on failure.
        try (InputStream in = context.getAssets().open(asset)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
