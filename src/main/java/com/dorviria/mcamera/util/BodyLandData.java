/*
 * Holds one body landmark result object in a public, mutable field.
 */
package com.dorviria.mcamera.util;

import com.momocv.bodylandmark.BodyLandmarkPostInfo;

public class BodyLandData {

    public BodyLandmarkPostInfo info;

}
