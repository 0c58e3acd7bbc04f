/*
 * Plain public-field holder for an icon, a name, an svgUrl and a list of image strings.
 */
package com.tencent.qcloud.tim.uikit.component.face;

import java.util.List;

public class SvgaFaceBean {

    public String icon;
    public String name;
    public String svgUrl;
    public List<String> randomImgList;


}
