/*
 * Adds no members, so it behaves exactly as AndroidX FileProvider.
 */
package com.mirovia.chat.commonsdk.thirty;

import androidx.core.content.FileProvider;

public class TTFileProvider extends FileProvider{

}
