package com.mirovia.yi.umsharelib;

import androidx.core.content.FileProvider;

/**
 * Inherits all FileProvider behaviour unchanged, under a distinct class name.
 */
public class UMengFileProvider extends FileProvider {
}
