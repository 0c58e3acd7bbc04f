/*
 * Assembles the descriptor for the intimate.svga asset animation: the given IntimateGift is
 * attached as its data, and the two strings become image parameters keyed zuo and you, added in
 * that order.
 */
package com.mirovia.chat.message.mvp.model.entity.headline;

import com.mirovia.chat.commonsdk.thirty.svga.SVGAIntimate;
import com.mirovia.chat.commonsdk.thirty.svga.SVGAWorldBean;
import com.mirovia.chat.message.mvp.model.entity.IntimateGift;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: SVGAIntimateMsgData
 */
public class SVGAIntimateMsgData {

    /**
     * Returns a new bean on each call, and nothing checks the inputs, so a null zuo or you string
     * is stored as null image content.
     */
    public static SVGAIntimate convertData(IntimateGift data, String zuo, String you) {
        SVGAIntimate bean = new SVGAIntimate();
        SVGAWorldBean.Param paramZuo;
        SVGAWorldBean.Param paramYou;
        //亲密度
        bean.setData(data);
        //图片
        List<SVGAWorldBean.Param> list = new ArrayList<>();
        paramZuo = new SVGAWorldBean.Param();
        paramZuo.setKey("zuo");
        paramZuo.setType("image");
        paramZuo.setContent(zuo);
        list.add(paramZuo);

        paramYou = new SVGAWorldBean.Param();
        paramYou.setKey("you");
        paramYou.setType("image");
        paramYou.setContent(you);
        list.add(paramYou);

        bean.setType("asset");
        bean.setSvgUrl("intimate.svga");
        bean.setParams(list);
        return bean;
    }
}
