// Stand-in for the engine's graphics module: Java2D drawing onto one BufferedImage the size of the device.
// Not the engine's renderer.
package com.RenveRex.Warriorfish;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

class bb_graphics{
	/**
	 * The surface is a fixed 1280 by 720 image, so bb_app's DeviceWidth and DeviceHeight always
	 * give 1280 and 720, where the engine reports the size of the real window or screen.
	 */
	static BufferedImage g_surface=new BufferedImage(1280,720,BufferedImage.TYPE_INT_RGB);
	static Graphics2D g_canvas=g_surface.createGraphics();
	static float g_red=255.0f;
	static float g_green=255.0f;
	static float g_blue=255.0f;
	static float g_alpha=1.0f;
	static float g_Clamp(float t_v,float t_max){
		return Math.max(0.0f,Math.min(t_max,t_v));
	}
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_red=g_Clamp(t_r,255.0f);
		g_green=g_Clamp(t_g,255.0f);
		g_blue=g_Clamp(t_b,255.0f);
		return 0;
	}
	public static int g_SetAlpha(float t_a){
		g_alpha=g_Clamp(t_a,1.0f);
		return 0;
	}
	static void g_Fill(java.awt.Shape t_shape,boolean t_outline){
		g_canvas.setColor(new Color(g_red/255.0f,g_green/255.0f,g_blue/255.0f,g_alpha));
		if(t_outline){
			g_canvas.draw(t_shape);
		}else{
			g_canvas.fill(t_shape);
		}
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_Fill(new Rectangle2D.Float(t_x,t_y,t_w,t_h),false);
		return 0;
	}
	public static int g_DrawEllipse(float t_x,float t_y,float t_xr,float t_yr){
		g_Fill(new Ellipse2D.Float(t_x-t_xr,t_y-t_yr,t_xr*2.0f,t_yr*2.0f),false);
		return 0;
	}
	public static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		g_Fill(new Line2D.Float(t_x1,t_y1,t_x2,t_y2),true);
		return 0;
	}
	public static int g_DrawPoly(float[] t_verts){
		Path2D.Float t_path=new Path2D.Float();
		t_path.moveTo(t_verts[0],t_verts[1]);
		for(int t_i=2;t_i<t_verts.length-1;t_i+=2){
			t_path.lineTo(t_verts[t_i],t_verts[t_i+1]);
		}
		t_path.closePath();
		g_Fill(t_path,false);
		return 0;
	}
	// Draws one frame with its handle at x,y, turned anticlockwise by rotation degrees, scaled, at the current alpha.
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_sx,float t_sy,int t_frame){
		if(t_frame<0 || t_frame>=t_image.m_frames){
			return 0;
		}
		AffineTransform t_old=g_canvas.getTransform();
		g_canvas.translate(t_x,t_y);
		g_canvas.rotate(-Math.toRadians(t_rotation));
		g_canvas.scale(t_sx,t_sy);
		g_canvas.translate(-t_image.m_handleX,-t_image.m_handleY);
		g_canvas.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,g_alpha));
		g_canvas.drawImage(t_image.p_Frame(t_frame),0,0,null);
		g_canvas.setComposite(AlphaComposite.SrcOver);
		g_canvas.setTransform(t_old);
		return 0;
	}
	// Reads data/<path> from the classpath; null when it isn't there.
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		try(InputStream t_in=bb_graphics.class.getResourceAsStream("/data/"+t_path)){
			if(t_in==null){
				return null;
			}
			return new c_Image(ImageIO.read(t_in),t_frameWidth,t_frameHeight,t_frameCount,t_flags);
		}catch(IOException t_e){
			return null;
		}
	}
	public static c_Image g_CreateImage(int t_width,int t_height,int t_frameCount,int t_flags){
		return new c_Image(new BufferedImage(t_width,t_height*t_frameCount,BufferedImage.TYPE_INT_ARGB),t_width,t_height,t_frameCount,t_flags);
	}
}
