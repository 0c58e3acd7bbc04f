/*
 * Extends FileProvider without overriding anything, so it behaves just like FileProvider.
 */
package com.mirovia.chat.user.app;

import androidx.core.content.FileProvider;

public class UserFileProvider extends FileProvider {
}
