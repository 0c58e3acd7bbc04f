/*
 * Declares nothing of its own, so all behaviour comes from AndroidX FileProvider.
 */
package com.mirovia.chat.commonsdk.thirty;

import androidx.core.content.FileProvider;

public class MBFileProvider extends FileProvider {

}
