package com.RenveRex.Warriorfish;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete {

    int m_KeyPadMouse = 0;
    int[] m_imgd = new int[300];
    int m_J_Font = 0;
    int[] m_Set = new int[25];
    int[] m_chan = new int[33];
    c_Sound[] m_sfx = new c_Sound[100];
    int m_sprtup = 0;
    // Sprite queue: 15 floats per entry (image or -3717 rect / -3716 oval, x, y, rotation,
    // scale x / width, scale y / height, frame, alpha, -, -, red, green, blue, blend).
    float[] m_sprt = new float[37500];
    int[] m_td = new int[10];
    int[] m_tx = new int[10];
    int[] m_ty = new int[10];
    float m_J_Scale_X = 0.0f;
    float m_J_Scale_Y = 0.0f;
    float m_J_Rot = 0.0f;
    float m_J_R = 0.0f;
    float m_J_G = 0.0f;
    float m_J_B = 0.0f;
    float m_J_A = 0.0f;
    int m_J_Blend = 0;
    int m_LChan = 0;

    /**
     * The result is "name|detail"; the name and detail getters split on "|", so every entry needs
     * one.
     */
    public final String p_BadgeID(int t_fn) {
        String t_ftxt;
        int bn = t_fn;
        if (bn == 0) {
            t_ftxt = "Test Badge|This is a Test Badge which has no purpose.";
        } else {
            t_ftxt = "Odd Badge|This badge hasn't been defined!";
        }
        return t_ftxt;
    }

    public final String p_BadgeName(int t_fn) {
        return bb_std_lang.split(p_BadgeID(t_fn), "|")[0];
    }

    public final String p_BadgeDetail(int t_fn) {
        return bb_std_lang.split(p_BadgeID(t_fn), "|")[1];
    }

    /**
     * A height of -3717 or lower means "same as width": SetSize(2, -3717) scales both axes by 2.
     */
    public final int p_SetSize(float t_fx, float t_fy) {
        m_J_Scale_X = t_fx;
        m_J_Scale_Y = t_fx;
        if (t_fy > -3717.0f) {
            m_J_Scale_Y = t_fy;
        }
        return 0;
    }

    public final int p_Alpha(float t_fa) {
        m_J_A = t_fa;
        return 0;
    }

    public final int p_DrawImg(int t_fi, float t_fx, float t_fy, float t_ff) {
        // The queue is full once fewer than 15 free slots remain; further draws are dropped
        // without notice.
        if (m_sprtup < 37485) {
            m_sprt[m_sprtup] = (float)t_fi;
            m_sprt[m_sprtup + 1] = t_fx;
            m_sprt[m_sprtup + 2] = t_fy;
            m_sprt[m_sprtup + 6] = t_ff;
            m_sprt[m_sprtup + 4] = m_J_Scale_X;
            m_sprt[m_sprtup + 5] = m_J_Scale_Y;
            m_sprt[m_sprtup + 3] = m_J_Rot;
            m_sprt[m_sprtup + 7] = m_J_A;
            m_sprt[m_sprtup + 10] = m_J_R;
            m_sprt[m_sprtup + 11] = m_J_G;
            m_sprt[m_sprtup + 12] = m_J_B;
            m_sprt[m_sprtup + 13] = (float)m_J_Blend;
            m_sprtup += 15;
        }
        return 0;
    }

    public final int p_SetCol(float t_fr, float t_fg, float t_fb, float t_fa) {
        m_J_R = t_fr;
        m_J_G = t_fg;
        m_J_B = t_fb;
        // An alpha of -3717 or lower leaves the current alpha unchanged.
        if (t_fa > -3717.0f) {
            m_J_A = t_fa;
        }
        return 0;
    }

    public final int p_Rect(float t_fx, float t_fy, float t_fw, float t_fh) {
        if (m_sprtup < 37485) {
            m_sprt[m_sprtup] = -3717.0f;
            m_sprt[m_sprtup + 1] = t_fx;
            m_sprt[m_sprtup + 2] = t_fy;
            m_sprt[m_sprtup + 6] = 0.0f;
            m_sprt[m_sprtup + 4] = t_fw;
            m_sprt[m_sprtup + 5] = t_fh;
            m_sprt[m_sprtup + 3] = m_J_Rot;
            m_sprt[m_sprtup + 7] = m_J_A;
            m_sprt[m_sprtup + 10] = m_J_R;
            m_sprt[m_sprtup + 11] = m_J_G;
            m_sprt[m_sprtup + 12] = m_J_B;
            m_sprt[m_sprtup + 13] = (float)m_J_Blend;
            m_sprtup += 15;
        }
        return 0;
    }

    public final int p_MouseIn(float t_fx, float t_fy, float t_fw, float t_fh) {
        int t_fo = 0;
        // Any of the 10 touch points counts; edges are excluded because the comparisons are
        // strict.
        for (int t_fn = 0; t_fn <= 9; t_fn = t_fn + 1) {
            if (m_td[t_fn] != 0 && m_tx[t_fn] > t_fx && m_ty[t_fn] > t_fy && m_tx[t_fn] < t_fx + t_fw && m_ty[t_fn] < t_fy + t_fh) {
                t_fo = 1;
            }
        }
        return t_fo;
    }

    public final int p_PlaySFX(int t_fs, float t_fpitch, float t_fvol, float t_fpan) {
        // Sound plays only when m_Set[5] is 1 or 2, and only for loaded slots.
        if ((m_Set[5] == 1 || m_Set[5] == 2) && m_sfx[t_fs] != null) {
            // Rotates through channels 0 to 23, stopping whatever is still playing on the reused
            // channel before starting the new sound.
            m_LChan = (m_LChan + 1) % 24;
            if (m_LChan < 0) {
                m_LChan = 0;
            }
            if (m_LChan > 31) {
                m_LChan = 0;
            }
            bb_audio.g_StopChannel(m_chan[m_LChan]);
            bb_audio.g_PlaySound(m_sfx[t_fs], m_chan[m_LChan], 0);
            bb_audio.g_SetChannelRate(m_chan[m_LChan], t_fpitch);
            bb_audio.g_SetChannelVolume(m_chan[m_LChan], t_fvol);
            bb_audio.g_SetChannelPan(m_chan[m_LChan], t_fpan);
        }
        return 0;
    }

    public final int p_MouseIn_Centered(float t_fx, float t_fy, float t_fw, float t_fh) {
        int t_fo = 0;
        for (int t_fn = 0; t_fn <= 9; t_fn = t_fn + 1) {
            if (m_td[t_fn] != 0 && m_tx[t_fn] > t_fx - t_fw * 0.5f && m_ty[t_fn] > t_fy - t_fh * 0.5f && m_tx[t_fn] < t_fw * 0.5f + t_fx && m_ty[t_fn] < t_fh * 0.5f + t_fy) {
                t_fo = 1;
            }
        }
        return t_fo;
    }

    /**
     * Pads on the left with t_ftxt and keeps the last t_fd characters: rstr(7, 3, "0") builds
     * "00007" and returns "007". Longer numbers lose leading digits, so rstr(1234, 3, "0") gives
     * "234".
     */
    public final String p_rstr(int t_fn, int t_fd, String t_ftxt) {
        String t_fout = t_ftxt;
        for (int t_fm = 1; t_fm <= t_fd; t_fm = t_fm + 1) {
            t_fout = t_fout + t_ftxt;
        }
        t_fout = t_fout + String.valueOf(t_fn);
        return bb_std_lang.slice(t_fout, -t_fd);
    }

    public final int p_Text(float t_fx, float t_fy, String t_ftxt, float t_fc, float t_fcy, int t_plusfont) {
        int t_fl = 0;
        // The leading space shifts every index by one, so the first pass measures the same number
        // of glyphs as the text has characters.
        String s = " " + t_ftxt;
        int t_fwt = 0;
        int t_fn = 0;
        // First pass: measure the total width of the text.
        do {
            if (t_fn > s.length() - 2) {
                break;
            }
            int t_fv = (int)((int)(s.charAt(t_fn) - 32));
            float t_fw = 0.0f;
            // Character 172 takes the next character as a button code, so two characters occupy
            // one icon glyph.
            if (t_fv == 140) {
                t_fn = t_fn + 1;
                t_fw = 2.0f;
            }
            // Per-glyph width adjustments; both passes must keep the same list, or centring drifts
            // from the drawn width.
            if (t_fv == 77 || t_fv == 87) {
                t_fw = 2.0f;
            }
            if (t_fv == 45 || t_fv == 55) {
                t_fw = 1.0f;
            }
            if (t_fv == 70 || t_fv == 73 || t_fv == 76) {
                t_fw = -3.0f;
            }
            if (t_fv == 83 || t_fv == 74 || t_fv == 75 || t_fv == 82 || t_fv == 84 || t_fv == 78 || t_fv == 90) {
                t_fw = -1.0f;
            }
            t_fwt = (int)(t_fwt + (m_imgd[m_J_Font * 3] + t_fw) * m_J_Scale_X);
            t_fn = t_fn + 1;
        } while (true);
        float lineHeight = t_fcy - 1.0f;
        // t_fc positions the text along its own direction: at rotation 0, 0 starts at t_fx, 1
        // centres on it and 2 ends at it.
        float startX = t_fx + (float)Math.sin((-m_J_Rot - 90.0f) * bb_std_lang.D2R) * t_fwt * (t_fc / 2.0f);
        float startY = t_fy - (float)Math.cos((-m_J_Rot - 90.0f) * bb_std_lang.D2R) * t_fwt * (t_fc / 2.0f);
        // t_fcy does the same vertically; t_fcy = 1 gives no vertical shift.
        float curX = startX + (float)Math.sin(-m_J_Rot * bb_std_lang.D2R) * (m_imgd[m_J_Font * 3 + 1] * m_J_Scale_Y) * (lineHeight / 2.0f);
        float curY = startY - (float)Math.cos(-m_J_Rot * bb_std_lang.D2R) * (m_imgd[m_J_Font * 3 + 1] * m_J_Scale_Y) * (lineHeight / 2.0f);
        float t_fsx = curX;
        float t_fsy = curY;
        // Second pass: queue each glyph; character 172 introduces a button icon code.
        for (t_fn = 0; t_fn <= s.length() - 1; t_fn = t_fn + 1) {
            int t_fv = (int)((int)(s.charAt(t_fn) - 32));
            float t_fw = 0.0f;
            if (t_fv == 140) {
                t_fn = t_fn + 1;
                t_fw = 4.0f;
                // The code here is the raw character, not offset by 32.
                t_fv = (int)(s.charAt(t_fn));
                int code = t_fv;
                if (code == 74) {
                    t_fv = 96;
                    // With m_KeyPadMouse == 1, the icon switches to its alternate frame for 200 ms
                    // of every 500 ms.
                    if (bb_app.g_Millisecs() % 500 < 200 && m_KeyPadMouse == 1) {
                        t_fv = 109;
                    }
                } else if (code == 75) {
                    t_fv = 97;
                    if (bb_app.g_Millisecs() % 500 < 200 && m_KeyPadMouse == 1) {
                        t_fv = 109;
                    }
                } else if (code == 76) {
                    t_fv = 98;
                    if (bb_app.g_Millisecs() % 500 < 200 && m_KeyPadMouse == 1) {
                        t_fv = 109;
                    }
                } else if (code == 73) {
                    t_fv = 99;
                    if (bb_app.g_Millisecs() % 500 < 200 && m_KeyPadMouse == 1) {
                        t_fv = 109;
                    }
                } else if (code == 85) {
                    t_fv = 100;
                    t_fw = 6.0f;
                    if (bb_app.g_Millisecs() % 500 < 200 && m_KeyPadMouse == 1) {
                        t_fv = 110;
                    }
                } else if (code == 79) {
                    t_fv = 101;
                    t_fw = 6.0f;
                    if (bb_app.g_Millisecs() % 500 < 200 && m_KeyPadMouse == 1) {
                        t_fv = 110;
                    }
                } else if (code == 81) {
                    t_fv = 102;
                } else if (code == 69) {
                    t_fv = 103;
                } else if (code == 70) {
                    t_fv = 104;
                } else if (code == 87) {
                    t_fv = 105;
                    if (bb_app.g_Millisecs() % 500 < 200 && m_KeyPadMouse == 1) {
                        t_fv = 104;
                    }
                } else if (code == 83) {
                    t_fv = 106;
                    if (bb_app.g_Millisecs() % 500 < 200 && m_KeyPadMouse == 1) {
                        t_fv = 104;
                    }
                } else if (code == 65) {
                    t_fv = 107;
                    if (bb_app.g_Millisecs() % 500 < 200 && m_KeyPadMouse == 1) {
                        t_fv = 104;
                    }
                } else if (code == 68) {
                    t_fv = 108;
                    if (bb_app.g_Millisecs() % 500 < 200 && m_KeyPadMouse == 1) {
                        t_fv = 104;
                    }
                }
                // Shift to the second set of icon frames when m_KeyPadMouse is 0.
                if (m_KeyPadMouse == 0) {
                    t_fv = t_fv + 16;
                }
            }
            if (t_fv == 77 || t_fv == 87) {
                t_fw = 2.0f;
            }
            if (t_fv == 45 || t_fv == 55) {
                t_fw = 1.0f;
            }
            if (t_fv == 70 || t_fv == 73 || t_fv == 76) {
                t_fw = -3.0f;
            }
            if (t_fv == 83 || t_fv == 74 || t_fv == 75 || t_fv == 82 || t_fv == 84 || t_fv == 78 || t_fv == 90) {
                t_fw = -1.0f;
            }
            // A literal backslash followed by "n" starts a new line; t_fv = -32 stops that pair
            // from being drawn or advancing the pen.
            if (s.charAt(t_fn) == '\\' && s.charAt(t_fn + 1) == 'n') {
                t_fn = t_fn + 1;
                t_fv = -32;
                t_fl = t_fl + 1;
                // Each new line restarts one glyph width in from the first line's start, matching
                // the leading space.
                curX = t_fsx + (float)Math.sin((-m_J_Rot + 180.0f) * bb_std_lang.D2R) * ((m_imgd[m_J_Font * 3 + 1] + t_fw) * m_J_Scale_Y * (float)t_fl) + (float)Math.sin((-m_J_Rot + 90.0f) * bb_std_lang.D2R) * ((m_imgd[m_J_Font * 3] + t_fw) * m_J_Scale_X);
                curY = t_fsy - (float)Math.cos((-m_J_Rot + 180.0f) * bb_std_lang.D2R) * ((m_imgd[m_J_Font * 3 + 1] + t_fw) * m_J_Scale_Y * (float)t_fl);
            }
            // Index 0 (space) advances but draws nothing; only glyphs 1 to 127 are queued.
            if (t_fv > 0 && t_fv < 128) {
                p_DrawImg(m_J_Font + t_plusfont, curX, curY, (float)t_fv);
            }
            if (t_fv > -32) {
                curX = curX + (float)Math.sin((-m_J_Rot + 90.0f) * bb_std_lang.D2R) * (((float)m_imgd[m_J_Font * 3] + t_fw) * m_J_Scale_X);
                curY = curY - (float)Math.cos((-m_J_Rot + 90.0f) * bb_std_lang.D2R) * (((float)m_imgd[m_J_Font * 3] + t_fw) * m_J_Scale_X);
            }
        }
        return 0;
    }

    /**
     * Rotation is stored negated; the positioning code in p_Text negates it again.
     */
    public final int p_SetRot(float t_fr) {
        m_J_Rot = -t_fr;
        return 0;
    }

    /**
     * The radius is half the box diagonal: w = 40, h = 30 gives 20² + 15² = 625, so points within
     * 25 of the centre hit.
     */
    public final int p_MouseIn_Radius(float t_fx, float t_fy, float t_fw, float t_fh) {
        int t_fo = 0;
        float r = t_fw / 2.0f;
        t_fh = t_fh / 2.0f;
        float t_fda = r * r + t_fh * t_fh;
        for (int t_fn = 0; t_fn <= 9; t_fn = t_fn + 1) {
            if (m_td[t_fn] != 0 && (m_tx[t_fn] - t_fx) * (m_tx[t_fn] - t_fx) + (m_ty[t_fn] - t_fy) * (m_ty[t_fn] - t_fy) <= t_fda) {
                t_fo = 1;
            }
        }
        return t_fo;
    }

    /**
     * Ink 1 to 9 select fixed colours and anything else gives grey; t_fd scales brightness. Ink(2,
     * 0.5) gives 127.5, 63.75, 12.75. Each channel is clamped to 0 to 255 and alpha is left
     * unchanged.
     */
    public final int p_Ink(int t_fn, float t_fd) {
        float t_fr = 0.0f;
        float t_fg = 0.0f;
        float t_fb = 0.0f;
        int inkIndex = t_fn;
        if (inkIndex == 1) {
            t_fr = 1.0f;
            t_fg = 0.1f;
            t_fb = 0.1f;
        } else if (inkIndex == 2) {
            t_fr = 1.0f;
            t_fg = 0.5f;
            t_fb = 0.1f;
        } else if (inkIndex == 3) {
            t_fr = 1.0f;
            t_fg = 1.0f;
            t_fb = 0.1f;
        } else if (inkIndex == 4) {
            t_fr = 0.1f;
            t_fg = 1.0f;
            t_fb = 0.1f;
        } else if (inkIndex == 5) {
            t_fr = 0.1f;
            t_fg = 1.0f;
            t_fb = 1.0f;
        } else if (inkIndex == 6) {
            t_fr = 0.1f;
            t_fg = 0.1f;
            t_fb = 1.0f;
        } else if (inkIndex == 7) {
            t_fr = 0.5f;
            t_fg = 0.1f;
            t_fb = 1.0f;
        } else if (inkIndex == 8) {
            t_fr = 1.0f;
            t_fg = 0.1f;
            t_fb = 0.5f;
        } else if (inkIndex == 9) {
            t_fr = 1.0f;
            t_fg = 1.0f;
            t_fb = 1.0f;
        } else {
            t_fr = 0.3f;
            t_fg = 0.3f;
            t_fb = 0.3f;
        }
        t_fr = t_fr * t_fd * 255.0f;
        t_fg = t_fg * t_fd * 255.0f;
        t_fb = t_fb * t_fd * 255.0f;
        if (t_fr < 0.0f) {
            t_fr = 0.0f;
        }
        if (t_fr > 255.0f) {
            t_fr = 255.0f;
        }
        if (t_fg < 0.0f) {
            t_fg = 0.0f;
        }
        if (t_fg > 255.0f) {
            t_fg = 255.0f;
        }
        if (t_fb < 0.0f) {
            t_fb = 0.0f;
        }
        if (t_fb > 255.0f) {
            t_fb = 255.0f;
        }
        m_J_R = t_fr;
        m_J_G = t_fg;
        m_J_B = t_fb;
        return 0;
    }

    public final int p_Oval(float t_fx, float t_fy, float t_fw, float t_fh) {
        if (m_sprtup < 37485) {
            // -3716 marks an oval; its size comes from width and height, and the frame slot is 0.
            m_sprt[m_sprtup] = -3716.0f;
            m_sprt[m_sprtup + 1] = t_fx;
            m_sprt[m_sprtup + 2] = t_fy;
            m_sprt[m_sprtup + 6] = 0.0f;
            m_sprt[m_sprtup + 4] = t_fw;
            m_sprt[m_sprtup + 5] = t_fh;
            m_sprt[m_sprtup + 3] = m_J_Rot;
            m_sprt[m_sprtup + 7] = m_J_A;
            m_sprt[m_sprtup + 10] = m_J_R;
            m_sprt[m_sprtup + 11] = m_J_G;
            m_sprt[m_sprtup + 12] = m_J_B;
            m_sprt[m_sprtup + 13] = (float)m_J_Blend;
            m_sprtup += 15;
        }
        return 0;
    }
}
