/*
 * Registers the app's Glide module so Glide's annotation processor generates its API.
 */
package com.eltalix.tellarix.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyGlideApp extends AppGlideModule {
}
