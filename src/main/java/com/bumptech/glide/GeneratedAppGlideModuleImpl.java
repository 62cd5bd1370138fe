/*
 * Configures Glide for the app. Glide asks this module three things: whether to read modules from
 * the manifest, which annotated modules to skip, and which factory builds request managers. The
 * factory makes every request manager a GlideRequests, so Glide.with hands back the app's typed
 * request builder.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.meltara.quickpush.utils.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module (Glide's annotation processor normally generates it): makes Glide.with
 * hand out the app's GlideRequests.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // With false, Glide does not scan the manifest for module declarations, so only annotated
        // configuration applies.
        return false;
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                    @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                // Each lifecycle and context Glide tracks gets its own GlideRequests, built from
                // the four arguments a RequestManager takes.
                return new GlideRequests(glide, lifecycle, treeNode, context);
            }
        };
    }
}
