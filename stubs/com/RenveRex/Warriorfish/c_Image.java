// Stand-in for the engine's Image class: a picture cut into frames of equal size, left to right, then top to bottom.
package com.RenveRex.Warriorfish;

import java.awt.image.BufferedImage;

class c_Image{
	BufferedImage m_pixels;
	int m_frameWidth;
	int m_frameHeight;
	int m_frames;
	float m_handleX;
	float m_handleY;
	c_Image(BufferedImage t_pixels,int t_frameWidth,int t_frameHeight,int t_frames,int t_flags){
		m_pixels=t_pixels;
		m_frameWidth=t_frameWidth;
		m_frameHeight=t_frameHeight;
		m_frames=t_frames;
		// Flag 1 puts the handle at the middle of the frame.
		if((t_flags&1)!=0){
			m_handleX=t_frameWidth/2.0f;
			m_handleY=t_frameHeight/2.0f;
		}
	}
	BufferedImage p_Frame(int t_frame){
		int t_across=m_pixels.getWidth()/m_frameWidth;
		return m_pixels.getSubimage((t_frame%t_across)*m_frameWidth,(t_frame/t_across)*m_frameHeight,m_frameWidth,m_frameHeight);
	}
}
