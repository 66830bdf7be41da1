package com.evnonor.MasukTvOnthespot;

import anywheresoftware.b4a.BA;

public class core {
	private static core mostCurrent = new core();
public anywheresoftware.b4a.keywords.Common __c = null;
public com.evnonor.MasukTvOnthespot.main _main = null;
public com.evnonor.MasukTvOnthespot.edit _edit = null;
/**
 * Ad unit IDs stay empty strings until _process_globals assigns them.
 */
public static String _admobid = "";
public static String _interstitialid = "";
/**
 * A code module has only static members, so there is no instance to return and every call throws.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public static String _camera(BA ba,String _folder,String _imagename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.media.action.IMAGE_CAPTURE","");
// "output" is the extra that tells the capture app where to write the full-size image. The path is
// folder and name joined by File.Combine. The method returns right after starting the activity,
// and its empty-string result carries no information.
_i.PutExtra("output",(Object)(_parseuri(ba,"file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_folder,_imagename))));
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_i.getObject()));
return "";
}
public static String _croppicture(BA ba,String _srcfolder,String _sourcefilename,String _imagename,int _ratiowidth,int _ratioheight) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// The source picture goes in as the intent's data. _parseuri returns a Uri object, and
// ObjectToString turns it back into the URI text that Initialize expects.
_i.Initialize("com.android.camera.action.CROP", BA.ObjectToString(_parseuri(ba,"file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_srcfolder,_sourcefilename))));
_i.SetType("image/*");
_i.PutExtra("crop","true");
_i.PutExtra("aspectX",(Object)(_ratiowidth));
_i.PutExtra("aspectY",(Object)(_ratioheight));
// The output sits in the same folder as the source, so passing the same name for _imagename and
// _sourcefilename writes the crop over the original.
_i.PutExtra("output",(Object)(_parseuri(ba,"file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_srcfolder,_imagename))));
// Wrapping in a chooser makes the user pick a handling app each time instead of using a saved
// default.
_i.WrapAsIntentChooser("Crop Picture:");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_i.getObject()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Crop Picture",anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String _gallery(BA ba,String _folder,String _imagename,int _ratiowidth,int _ratioheight) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.PICK","");
_i.SetType("image/*");
// These extras ask the picking app to crop to a ratio of aspectX:aspectY. For example, 16 and 9
// ask for a 16:9 crop. The receiving app decides whether to honour them.
_i.PutExtra("crop","true");
_i.PutExtra("aspectX",(Object)(_ratiowidth));
_i.PutExtra("aspectY",(Object)(_ratioheight));
_i.PutExtra("output",(Object)(_parseuri(ba,"file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_folder,_imagename))));
_i.WrapAsIntentChooser("Select & Crop Picture:");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_i.getObject()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Select & Crop Picture",anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _joinbitmap(BA ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b1,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b2) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dest = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _src = null;
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_dest = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_src = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The destination spans all of b1, so b2 is scaled to b1's size. For example, b1 at 400x300 and b2
// at 100x100 stretch b2 4x wide and 3x tall.
_dest.Initialize(0,0,_b1.getWidth(),_b1.getHeight());
_src.Initialize(0,0,_b2.getWidth(),_b2.getHeight());
// The canvas wraps b1 itself, so b1 is changed in place, and the returned bitmap is b1's own
// bitmap.
_c.Initialize2((android.graphics.Bitmap)(_b1.getObject()));
// stretches B2 over the whole of B1
_c.DrawBitmap((android.graphics.Bitmap)(_b2.getObject()),(android.graphics.Rect)(_src.getObject()),(android.graphics.Rect)(_dest.getObject()));
return _c.getBitmap();
}
/**
 * The watermark is drawn on the picture, which is returned. Example: a 1000x2000 picture and a
 * 400x100 watermark give destheight 100 and destwidth 400. That is a box from x = 1000-400-5dip to
 * 1000-5dip, and from y = 1400 to 1500.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _maskpicture(BA ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _picture,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _watermark) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _src = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dest = null;
float _destheight = 0f;
float _destwidth = 0f;
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_src = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_dest = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// the watermark is 5% of the picture height tall, keeping its aspect ratio
_destheight = (float) (_picture.getHeight()*0.05);
// Width is scaled by the same factor as height. If the watermark's height is zero, this double
// division gives Infinity or NaN instead of throwing.
_destwidth = (float) ((_destheight/(double)_watermark.getHeight())*_watermark.getWidth());
_c.Initialize2((android.graphics.Bitmap)(_picture.getObject()));
_src.Initialize(0,0,_watermark.getWidth(),_watermark.getHeight());
// placed near the right edge at 70% of the picture height
_dest.Initialize((int) (_picture.getWidth()-_destwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent(5)),(int) (_picture.getHeight()*0.7),(int) (_picture.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(5)),(int) (_picture.getHeight()*0.7+_destheight));
_c.DrawBitmap((android.graphics.Bitmap)(_watermark.getObject()),(android.graphics.Rect)(_src.getObject()),(android.graphics.Rect)(_dest.getObject()));
// DoEvents lets queued messages run before the drawn picture is handed back.
anywheresoftware.b4a.keywords.Common.DoEvents();
return _picture;
}
public static String _openpicture(BA ba,String _imagename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// Unlike the File.Combine calls elsewhere, no separator is added between the root and _imagename
// here, so the joined path depends on how _imagename begins.
_i.Initialize(_i.ACTION_VIEW,"file://"+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+_imagename);
_i.SetType("image/*");
_i.WrapAsIntentChooser("Open Picture:");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_i.getObject()));
return "";
}
public static String _openplaystore(BA ba,String _url) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// The URL string becomes the intent data as given, so the system chooses the handler from its
// scheme.
_i.Initialize(_i.ACTION_VIEW,_url);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_i.getObject()));
return "";
}
/**
 * The result is returned as Object, so callers either pass it on as an extra or convert it back to
 * text.
 */
public static Object _parseuri(BA ba,String _s) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// calls android.net.Uri.parse(s)
return (Object)(_r.RunStaticMethod("android.net.Uri","parse",new Object[]{(Object)(_s)},new String[]{"java.lang.String"}));
}
public static String _process_globals() throws Exception{
// Assigns the two ad unit IDs held in the static fields above.
_admobid = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
_interstitialid = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
return "";
}
public static String _refreshmedia(BA ba,String _file) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4a.phone.Phone _p = null;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_p = new anywheresoftware.b4a.phone.Phone();
// asks the media scanner to index the saved file
_intent.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_file));
// The request goes out as a broadcast and returns at once; the scan itself runs elsewhere.
_p.SendBroadcastIntent((android.content.Intent)(_intent.getObject()));
return "";
}
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _resizebitmap(BA ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b,int _width,int _height) throws Exception{
jimbrown.imageprocessing.ImageProcessing _ip = null;
_ip = new jimbrown.imageprocessing.ImageProcessing();
// Delegates the resize entirely to the ImageProcessing library.
return _ip.Resize(_b,_width,_height,anywheresoftware.b4a.keywords.Common.False);
}
public static boolean _savepicture(BA ba,String _imagename,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _g = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
// The watermark is loaded from assets on each call and drawn onto _b itself. This step is outside
// the try, so a failure here throws to the caller rather than returning False.
_g = _maskpicture(ba,_b,anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"watermark.png"));
try {
// A fresh, uninitialized wrapper is in _out before OpenOutput runs. If OpenOutput throws,
// IsInitialized in the catch is false and no close is attempted.
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is False, so a file with the same name is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_imagename,anywheresoftware.b4a.keywords.Common.False);
// Writes the picture as a JPEG at quality 100.
_g.WriteToStream((java.io.OutputStream)(_out.getObject()),100,android.graphics.Bitmap.CompressFormat.JPEG);
_out.Close();
// The scan is requested only after the stream is closed, so the scanner sees the finished file.
_refreshmedia(ba,_imagename);
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
// Any write failure is recorded as the last exception and reported as False; the opened file is closed.
if (_out.IsInitialized()) {
// Errors from this second close are ignored so that the method still returns False.
try { _out.Close(); } catch (java.io.IOException e2) { }
}
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public static String _setaspicture(BA ba,String _file) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
// ATTACH_DATA offers the image to apps that can use it, for example as a wallpaper or contact
// photo. As in _openpicture, the root and name are joined with no separator added.
_intent.Initialize("android.intent.action.ATTACH_DATA",BA.ObjectToString(_parseuri(ba,"file://"+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+_file)));
_intent.SetType("image/*");
_intent.WrapAsIntentChooser("Set Picture As:");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_intent.getObject()));
return "";
}
public static String _sharepicture(BA ba,String _imagename) throws Exception{
com.madelephantstudios.MESShareLibrary.MESShareLibrary _m = null;
_m = new com.madelephantstudios.MESShareLibrary.MESShareLibrary();
// Hands the file URI, a MIME type, a chooser title and a trailing text to the share library's
// sharebinary call.
_m.sharebinary(ba,"file://"+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+_imagename,"image/png","Share Photo:","\n#MasukTV");
return "";
}
public static String _sharestring(BA ba,String _s) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_SEND,"");
_i.SetType("text/*");
_i.PutExtra("android.intent.extra.TEXT",(Object)(_s));
_i.WrapAsIntentChooser("Choose :");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_i.getObject()));
return "";
}
}
