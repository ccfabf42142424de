/*
 * Lets an activity, or an object an activity exposes, supply the PageInfoParam that describes it.
 */
package com.dalveren.pageinfo;

public interface PageInfoProvider {

    PageInfoParam getPageInfoParam();

}
