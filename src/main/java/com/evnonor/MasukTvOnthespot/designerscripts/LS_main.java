/*
 * Lays out the main screen after scaling. panelsplash covers the full screen, and the splash image
 * is made square and centred in it.
 */
package com.evnonor.MasukTvOnthespot.designerscripts;

public class LS_main{
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(1.0);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Centres panelselect horizontally and puts its top at 40% of the height. For example, with a
// screen width of 720 and a panel width of 600, left = 60.
views.get("panelselect").vw.setLeft((int)(((100*width/(double)100)-(views.get("panelselect").vw.getWidth()))/(double)2));
views.get("panelselect").vw.setTop((int)((40*height/(double)100)));
views.get("imageviewsplash").vw.setHeight((int)((views.get("imageviewsplash").vw.getWidth())));
views.get("imageviewsplash").vw.setTop((int)((50*height/(double)100)-((views.get("imageviewsplash").vw.getHeight())/(double)2)));
views.get("imageviewsplash").vw.setLeft((int)((50*width/(double)100)-((views.get("imageviewsplash").vw.getWidth())/(double)2)));
views.get("panelsplash").vw.setLeft((int)((0*width/(double)100)));
views.get("panelsplash").vw.setWidth((int)((100*width/(double)100)-(views.get("panelsplash").vw.getLeft())));
views.get("panelsplash").vw.setTop((int)((0*height/(double)100)));
views.get("panelsplash").vw.setHeight((int)((100*height/(double)100)-(views.get("panelsplash").vw.getTop())));
views.get("imageviewlogo").vw.setLeft((int)((50*width/(double)100)-((views.get("imageviewlogo").vw.getWidth())/(double)2)));
// Centred within panelselect's width, since a child's left is relative to its parent.
views.get("imageacara").vw.setLeft((int)(((views.get("panelselect").vw.getWidth() )-(views.get("imageacara").vw.getWidth()))/(double)2));
}
}
