/*
 * Turns a row-major array of packed RGB ints into the bytes of a one-frame GIF89a image, all built
 * in the constructor and read back with getImageData. The constructor first runs
 * buildColorListAndTable, which fills the palette state every later step reads. It then writes the
 * header, screen descriptor, padded global color table, graphic control extension and image
 * descriptor. After that, appendBitmapData streams one literal palette code per pixel through a
 * BlockBuffer, which packs the codes into length-prefixed sub-blocks.
 */
package com.syrerio.uif.util;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Encodes an array of RGB pixel values as a single-frame GIF89a image.
 * Pixels with the value 0 are written as transparent.
 */

public class GIFEncoder
{

    public GIFEncoder(int width, int[] values)
    {
        // Rejects a zero width, an empty array, or a length that is not a whole number of rows;
        // e.g. width 3 with 7 values fails because 7 % 3 is 1.
        if (width == 0 || values.length == 0 || values.length % width != 0) {
            throw new IllegalArgumentException();
        }

        // Must run first: the table size, background index, transparency fields and pixel codes
        // below all read the palette it builds.
        this.buildColorListAndTable(width, values);
        ByteArrayOutputStream os = new ByteArrayOutputStream();

        byte[] header = {
            'G', 'I', 'F', '8', '9', 'a'
        };
        os.write(header, 0, header.length);

        // Logical Screen Descriptor:
        int height = values.length / width;
        // E.g. 5 palette entries give 2, so the packed byte is 0x80|0x70|2 = 0xF2 and the table
        // holds 2^(2+1) = 8 entries; a palette over 256 entries throws FormatException here.
        byte ctsbits = this.globalColorTableSizeRep();
        byte[] lsd = {
            (byte) width,       // logical screen width
            (byte)(width >> 8),
            (byte) height,      // logical screen height
            (byte)(height >> 8),
            (byte)(0x80 | /* global color table flag     = 1 */
                (7 << 4) | /* color resolution           = 7 */
                (0 << 3) | /* color table sort flag      = 0 */
                ctsbits),  /* global color table size        */
            0,              // background color index
            0
        };     // pixel aspect ratio
        // The background index becomes colorTable_.size() - 1, the index of the last opaque color
        // added; the transparent slot lives only in colorList_ and is not counted.
        lsd[5] = (byte) (this.colorTable_.size() - 1);
        os.write(lsd, 0, lsd.length);

        // GlobalColorTable:
        for (int i = 0, l = 1 << (ctsbits + 1); i < l; i++) {
            // The table must have exactly the power-of-two length the packed byte announces, so
            // slots past colorList_ are written black; with 5 colors, 3 black entries follow.
            if (i < this.colorList_.size()) {
                Color c = (Color) this.colorList_.elementAt(i);
                os.write(c.getRed());
                os.write(c.getGreen());
                os.write(c.getBlue());
            } else {
                // Fill up unused slots.
                os.write(0);
                os.write(0);
                os.write(0);
            }
        }

        // Graphic Control Extension
        int tci = (this.transparentColorIndex_ < 0) ? 0 : 1; // transparent color flag
        // With no zero pixels the flag is cleared and the index left at 0.
        int ti = (this.transparentColorIndex_ < 0) ? 0 : this.transparentColorIndex_; // transparent index
        // Only bit 0 of the packed byte can be set, so disposal and user-input bits stay zero, and
        // the delay is 0.
        byte[] gce = {
            '!',                // extension introducer
            (byte) 0xf9,        // control label
            4,                  // block size
            (byte)
            /* packed field: transparent color flag in bit 0 */
            (tci),
            0,                  // delay timer
            0,
            (byte) ti,          // transparent color index
            0
        }; // block terminator
        os.write(gce, 0, gce.length);

        // Image Descriptor:
        byte[] id = {
            ',',                // image separator
            0,                  // x offset
            0,
            0,                  // y offset
            0,
            (byte) width,       // image width
            (byte)(width >> 8),
            (byte) height,      // image height
            (byte)(height >> 8),
            0                   // packed field
        };
        // Zero offsets and a zero packed byte place the image at the screen origin, not interlaced
        // and with no local table, so the global table applies.
        os.write(id, 0, id.length);

        // Image Data:
        this.appendBitmapData(width, values, os);

        // Trailer
        os.write(';');

        // Set only here, after the trailer, so getImageData returns the complete file.
        this.imageData_ = os.toByteArray();
    }

    public byte[] getImageData()
    {
        return this.imageData_;
    }

    /**
     * Gives each new non-zero color the next index in order of first appearance; e.g. pixels
     * 0xFF0000, 0, 0x00FF00, 0xFF0000 give red 0 and green 1 and set usesTransparency. Color(int)
     * keeps only the low 24 bits, so values differing only in the top byte share an entry.
     */
    protected void buildColorListAndTable(int width, int[] values)
    {
        boolean usesTransparency = false;
        for (int i = 0, nrows = values.length / width; i < nrows; i++) {
            for (int j = 0; j < width; j++) {
                int v = values[i * width + j];
                if (v == 0) {
                    usesTransparency = true;
                } else {
                    Color v2 = new Color(v);
                    if (!this.colorTable_.containsKey(v2)) {
                        Integer i2 = new Integer(this.colorList_.size());
                        this.colorTable_.put(v2, i2);
                        this.colorList_.addElement(v2);
                    }
                }
            }
        }

        // Pick an unused color to stand for transparent pixels.
        if (usesTransparency) {
            // The transparent slot goes after every opaque color, using the first RGB value from 1
            // upward not in colorTable_; in the example above 0x000001 becomes index 2. At most
            // colorTable_.size() + 1 candidates are tried.
            for (int i = 1; i < (1 << 24) - 1; i++) {
                Color c = new Color(i);
                if (!this.colorTable_.containsKey(c)) {
                    this.transparentColorIndex_ = this.colorList_.size();
                    this.colorList_.addElement(c);
                    break;
                }
            }
        }
    }

    /**
     * Returns the smallest s with 2^s >= ncolors, minus one; e.g. 3 colors move s from 1 to 2 and
     * return 1, a 4-entry table, while 1 color returns 0.
     */
    protected byte globalColorTableSizeRep()
    {
        int ncolors = this.colorList_.size();
        if (ncolors == 0 || ncolors > 256) {
            throw new FormatException(this, "ncolors=" + ncolors);
        }
        int s = 1;
        while ((1 << s) < ncolors) {
            s++;
        }
        return (byte) (s - 1);
    }

    protected void appendBitmapData(int ncols, int[] values, ByteArrayOutputStream os)
    {
        // Every pixel is written as a literal code; a clear code is issued
        // often enough that the code size never grows.

        int codesize = Math.max(this.globalColorTableSizeRep() + 1, 2);
        // The minimum code size is the size field plus one but at least 2, as BlockBuffer
        // requires; a 2-color palette, field 0, still uses 2.
        os.write(codesize);

        // Clear and end codes sit just past the palette indexes, e.g. 4 and 5 for codesize 2.
        int clearCode = 1 << codesize;
        int endCode = clearCode + 1;
        // A decoder adds one table entry per code after the first following a clear and widens
        // codes once entries reach 2^(codesize+1); capping codes per clear at 2^codesize - 2 keeps
        // every code at codesize + 1 bits.
        int nconsecutive = (1 << codesize) - 2; // literal codes allowed between clear codes

        int n = 0;
        int i = 0;
        BlockBuffer buf = new BlockBuffer(codesize, os);
        for (int nrows = values.length / ncols; i < nrows; i++) {
            for (int j = 0; j < ncols; j++) {
                int v = values[i * ncols + j];
                // Every non-zero value was registered by buildColorListAndTable, and a zero pixel
                // guarantees the transparent slot exists, so neither branch misses.
                int cindex = (v == 0) ? this.transparentColorIndex_
                             : ((Integer) this.colorTable_.get(new Color(v))).intValue();
                // n counts codes since the last clear; with codesize 2, nconsecutive is 2 and the
                // stream reads clear, p0, p1, clear, p2, ...
                if (n == 0) {
                    buf.append(clearCode);
                }
                n = (n + 1) % nconsecutive;
                buf.append(cindex);
            }
        }

        // The end code must be appended before flush so its bits land in the final partial byte.
        buf.append(endCode);
        buf.flush();

        // Image Block Terminator
        os.write(0);
    }

    /**
     * Collects packed codes into GIF data sub-blocks of at most 255 bytes, each preceded by its
     * byte count.
     */
    protected class BlockBuffer
    {
        public BlockBuffer(int codesize, ByteArrayOutputStream os)
        {
            if (codesize < 2 || codesize > 8) {
                throw new IllegalArgumentException(codesize + "");
            }
            this.codeSize_ = codesize;
            this.os_ = os;
            // maxCode_ equals the end code, the largest value append accepts.
            this.maxCode_ = (1 << codesize) + 1;
        }

        public void append(int val)
        {
            if (val < 0 || val > this.maxCode_) {
                throw new IllegalArgumentException("val=" + val
                                                   + ", codesize=" + this.codeSize_);
            }

            // Each code takes codeSize_ + 1 bits, packed least significant bit first.

            this.outputVal_ |= (val << this.nBits_);
            // Under 8 bits remain before each call and at most 9 are added, so outputVal_ stays
            // within 16 bits; e.g. with codesize 2, clear 4 then index 1 give 4 | 1<<3 = 12 over 6
            // bits, no byte yet.
            this.nBits_ += this.codeSize_ + 1;
            while (this.nBits_ >= 8) {
                this.buf_[this.bufIndex_++] = (byte) (this.outputVal_ & ((1 << 8) - 1));
                this.outputVal_ >>>= 8;
                this.nBits_ -= 8;

                // Slot 0 holds the count, so reaching 256 means 255 data bytes, a full sub-block,
                // which is sent at once.
                if (this.bufIndex_ == this.maxSize_) {
                    this.transferBuffer();
                }
            }
        }

        public void flush()
        {
            // Leftover bits go out as a final byte padded with zero high bits; with nothing
            // pending no empty block is written, leaving the terminator to the caller.
            if (this.bufIndex_ > 1 || this.nBits_ > 0) {
                if (this.nBits_ > 0) {
                    this.buf_[this.bufIndex_++] = (byte) (this.outputVal_ & ((1 << 8) - 1));
                    this.outputVal_ = 0;
                    this.nBits_ = 0;
                }
                this.transferBuffer();
            }
        }

        protected void transferBuffer()
        {
            // Resetting bufIndex_ to 1 reuses the array for the next block.
            this.buf_[0] = (byte) (this.bufIndex_ - 1); // set byte count.
            this.os_.write(this.buf_, 0, this.bufIndex_);

            this.bufIndex_ = 1;
        }

        protected ByteArrayOutputStream os_;
        protected int codeSize_;
        protected int outputVal_ = 0;
        protected int nBits_ = 0;
        /**
         * Starts at 1 to keep slot 0 free for the byte count.
         */
        protected int bufIndex_ = 1;
        protected int maxSize_ = 256;
        protected byte[] buf_ = new byte[this.maxSize_];
        protected int maxCode_;

        private final String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n" +
                                         "\n" +
                                         "(C)Copyright Example Corp 1997,1998,1999\n" +
                                         "(C)Copyright Example Systems, an Example Co 1997,1998,1999\n" +
                                         "\n" +
                                         "All rights reserved\n" +
                                         "\n" +
                                         "US Government Users Restricted Rights:\n" +
                                         "\tUse, duplication, or disclosure restricted\n" +
                                         "\tby GSA ADP Schedule Contract with Example Corp";
    }

    /**
     * Carries the encoder that failed alongside the message.
     */
    public static class FormatException extends RuntimeException
    {
        public FormatException(GIFEncoder encoder, String msg)
        {
            super(msg);
            this.encoder = encoder;
        }
        private final GIFEncoder encoder;
    }

    /**
     * Position in this list is the palette index, and the global table is written in this order.
     */
    protected Vector/*Color*/ colorList_ = new Vector();
    /**
     * Maps only opaque colors to their indexes; the transparent slot is absent.
     */
    protected Hashtable/*{Color, Integer}*/ colorTable_ = new Hashtable();
    /**
     * Stays -1 when no pixel is zero.
     */
    protected int transparentColorIndex_ = -1;
    protected byte[] imageData_;

    private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n" +
                                            "\n" +
                                            "(C)Copyright Example Corp 1997,1998,1999\n" +
                                            "(C)Copyright Example Systems, an Example Co 1997,1998,1999\n" +
                                            "\n" +
                                            "All rights reserved\n" +
                                            "\n" +
                                            "US Government Users Restricted Rights:\n" +
                                            "\tUse, duplication, or disclosure restricted\n" +
                                            "\tby GSA ADP Schedule Contract with Example Corp";
}
