/*
 * Positions the edit layout's views after scaling, from the screen width and height in pixels.
 * Most positions are percent expressions, and half a view's size is subtracted to centre it.
 */
package com.evnonor.MasukTvOnthespot.designerscripts;

public class LS_edit{
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(1.0);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Makes panelcam square, then centres it vertically. For example, with height 800 and width 480,
// panelcam becomes 480 tall with top at 400-240 = 160.
views.get("panelcam").vw.setHeight((int)((views.get("panelcam").vw.getWidth())));
views.get("panelcam").vw.setTop((int)((50*height/(double)100)-(views.get("panelcam").vw.getHeight()/(double)2)));
views.get("panelframe").vw.setLeft((int)((0*width/(double)100)));
views.get("panelframe").vw.setWidth((int)((100*width/(double)100)-(views.get("panelframe").vw.getLeft())));
// A top of 100% of the height puts panelframe just below the visible area; paneltext and panelopen
// are placed the same way.
views.get("panelframe").vw.setTop((int)((100*height/(double)100)));
views.get("paneltext").vw.setLeft((int)((0*width/(double)100)));
views.get("paneltext").vw.setWidth((int)((100*width/(double)100)-(views.get("paneltext").vw.getLeft())));
views.get("paneltext").vw.setTop((int)((100*height/(double)100)));
views.get("paneltop").vw.setLeft((int)((0*width/(double)100)));
views.get("paneltop").vw.setWidth((int)((100*width/(double)100)-(views.get("paneltop").vw.getLeft())));
views.get("panelopen").vw.setLeft((int)((50*width/(double)100)-(views.get("panelopen").vw.getWidth()/(double)2)));
views.get("panelopen").vw.setTop((int)((100*height/(double)100)));
// Left is measured inside the parent panel, so the button is centred in panelopen's width rather
// than the screen's.
views.get("buttonopen").vw.setLeft((int)(((views.get("panelopen").vw.getWidth())-(views.get("buttonopen").vw.getWidth()))/(double)2));
views.get("panelpicture").vw.setTop((int)((50*height/(double)100)-(views.get("panelpicture").vw.getHeight()/(double)2)));
views.get("panelpicture").vw.setLeft((int)((50*width/(double)100)-(views.get("panelpicture").vw.getWidth()/(double)2)));
views.get("imagemode").vw.setLeft((int)(((views.get("panelpicture").vw.getWidth())-(views.get("imagemode").vw.getWidth()))/(double)2));
views.get("labeltype").vw.setLeft((int)(((views.get("panelpicture").vw.getWidth())-(views.get("labeltype").vw.getWidth()))/(double)2));
}
}
