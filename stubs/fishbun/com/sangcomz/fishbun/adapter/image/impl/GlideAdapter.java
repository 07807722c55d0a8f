// Stand-in for FishBun's GlideAdapter (com.sangcomz.fishbun.adapter.image.impl), written for this project.
package com.sangcomz.fishbun.adapter.image.impl;

/**
 * Names Glide as the picker's thumbnail loader. The stand-in picker uses the system chooser,
 * which draws its own thumbnails, so nothing here is called.
 */
public class GlideAdapter {
}
