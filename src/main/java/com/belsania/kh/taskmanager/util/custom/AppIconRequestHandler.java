/*
 * Picasso request handler that accepts only URIs whose scheme is package_name. It looks up the app
 * icon for the part after the colon through the PackageManager, converts it to a bitmap and
 * reports it as loaded from disk. An unknown package becomes an IOException, which Picasso treats
 * as a failed load.
 */
package com.belsania.kh.taskmanager.util.custom;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.belsania.kh.taskmanager.util.Util;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

/**
 * Lets Picasso load an installed app's icon from a "package_name:&lt;package&gt;" URI.
 */
public class AppIconRequestHandler extends RequestHandler {
    private static final String SCHEME = "package_name";
    private final PackageManager mPackageManager;

    public AppIconRequestHandler(Context context) {
        mPackageManager = context.getPackageManager();
    }

    @Override
    public boolean canHandleRequest(Request data) {
        return SCHEME.equals(data.uri.getScheme());
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        Uri uri = request.uri;
        try {
            // For package_name:com.example.app the scheme-specific part, and so the package looked
            // up, is com.example.app.
            return new Result(Util.drawableToBitmap(
                    mPackageManager.getApplicationIcon(uri.getSchemeSpecificPart())), Picasso.LoadedFrom.DISK);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IOException(e);
        }
    }
}
