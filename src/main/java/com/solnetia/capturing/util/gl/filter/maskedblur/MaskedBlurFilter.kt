/*
 * Sets up a group of two GL shader stages that blur only pixels whose mask red value is at most
 * 0.15, with the blur step at each pixel scaled by a gradient texture. Both stages use the same
 * vertex and fragment source and differ only in the first FilterShader flag. setIntensity pushes a
 * 0 to 100 integer into each FilterShader page. setBlurProgress sets the radius on the optional
 * gradient generator and then refills it. release frees the group before the generator.
 */
package com.solnetia.capturing.util.gl.filter.maskedblur

import com.zenvevel.nativeframework.gradient.BlurGradientGenerator
import com.solnetia.glfilter.FilterGroup
import com.solnetia.glshader.FilterShader

/**
 * The vertex stage forwards the image, mask and gradient coordinates unchanged. In the fragment
 * stage, when isBlendEnabled is 0 or the mask red at the pixel exceeds 0.15, the source pixel is
 * copied with alpha 1. Otherwise 2*uRadius+1 taps are taken along (uWidthOffset, uHeightOffset)
 * scaled by the gradient red value, taps landing on mask red above 0.15 are skipped, and the rest
 * are averaged with Gaussian weights divided by their sum. The centre tap has offset 0 and already
 * passed the mask test, so for uRadius of 0 or more weightSum stays above 0. For uRadius 2 there
 * are 5 taps at -2..2 with sigma (2+1)/2 = 1.5, giving weights of about 0.67, 0.53 and 0.27 from
 * the centre out. A gradient red of 0 puts every tap on the pixel itself, which returns it
 * unchanged.
 */
class MaskedBlurFilter : FilterGroup(
    listOf(
        FilterShader(
            true,
            """attribute vec4 position;
               attribute vec4 inputTextureCoordinate;
               attribute vec4 inputMaskCoordinate;
               attribute vec4 inputGradientCoordinate;
                
               varying vec2 textureCoordinate;
               varying vec2 maskCoordinate;
               varying vec2 gradientCoordinate;
                
               void main()
               {
                   gl_Position = position;
                   textureCoordinate = inputTextureCoordinate.xy;
                   maskCoordinate = inputMaskCoordinate.xy;
                   gradientCoordinate = inputGradientCoordinate.xy;
               }""",
            """
            precision mediump float;
            varying highp vec2 textureCoordinate;
            varying highp vec2 maskCoordinate;
            varying highp vec2 gradientCoordinate;
            uniform sampler2D inputImageTexture;
            uniform sampler2D inputMaskTexture;
            uniform sampler2D inputGradientTexture;
            uniform int uRadius;
            uniform float uWidthOffset;
            uniform float uHeightOffset;
            uniform int isBlendEnabled;
            
            mediump float getGaussWeight(mediump float currentPos, mediump float sigma)
            {
               return 1.0 / sigma * exp(-(currentPos * currentPos) / (2.0 * sigma * sigma));
            }
            
            mediump vec4 getMaskWithOffset(vec2 offset) 
            {
                return vec4(texture2D(inputMaskTexture, maskCoordinate.xy + offset));
            }
            
            void main() {
                                           
               if (isBlendEnabled == 0 || getMaskWithOffset(vec2(0, 0)).r > 0.15) 
               {
                    lowp vec4 texture = texture2D(inputImageTexture, textureCoordinate);

                    gl_FragColor = vec4(texture.rgb, 1.0);
                    return;
               }
                              
               lowp vec4 gradient = texture2D(inputGradientTexture, gradientCoordinate);
               
               float newHeightOffset = gradient.r * uHeightOffset;
               float newWidthOffset = gradient.r * uWidthOffset;
                                             
               int diameter = 2 * uRadius + 1;
               vec4 sampleTex = vec4(0, 0, 0, 0);
               vec3 color = vec3(0, 0, 0);
               float weightSum = 0.0;
                              
               for(int i = 0; i < diameter; i++) {
                   vec2 offset = vec2(float(i - uRadius) * newWidthOffset, float(i - uRadius) * newHeightOffset);

                   if (getMaskWithOffset(offset).r > 0.15) 
                   {    
                        continue;
                   }
                   
                   sampleTex = vec4(texture2D(inputImageTexture, textureCoordinate.xy + offset));
                   float gaussWeight = getGaussWeight(float(i) - float(diameter - 1) / 2.0, (float(diameter - 1)/2.0 + 1.0) / 2.0);
                   color += sampleTex.rgb * gaussWeight;
                   weightSum += gaussWeight;
               }
               gl_FragColor = vec4(color / weightSum, 1.0);
            }
        """
        ),
        FilterShader(
            false,
            """attribute vec4 position;
               attribute vec4 inputTextureCoordinate;
               attribute vec4 inputMaskCoordinate;
               attribute vec4 inputGradientCoordinate;
                
               varying vec2 textureCoordinate;
               varying vec2 maskCoordinate;
               varying vec2 gradientCoordinate;
                
               void main()
               {
                   gl_Position = position;
                   textureCoordinate = inputTextureCoordinate.xy;
                   maskCoordinate = inputMaskCoordinate.xy;
                   gradientCoordinate = inputGradientCoordinate.xy;
               }""",
            """
            precision mediump float;
            varying highp vec2 textureCoordinate;
            varying highp vec2 maskCoordinate;
            varying highp vec2 gradientCoordinate;
            uniform sampler2D inputImageTexture;
            uniform sampler2D inputMaskTexture;
            uniform sampler2D inputGradientTexture;
            uniform int uRadius;
            uniform float uWidthOffset;
            uniform float uHeightOffset;
            uniform int isBlendEnabled;
            
            mediump float getGaussWeight(mediump float currentPos, mediump float sigma)
            {
               return 1.0 / sigma * exp(-(currentPos * currentPos) / (2.0 * sigma * sigma));
            }
            
            mediump vec4 getMaskWithOffset(vec2 offset) 
            {
                return vec4(texture2D(inputMaskTexture, maskCoordinate.xy + offset));
            }
            
            void main() {
                                           
               if (isBlendEnabled == 0 || getMaskWithOffset(vec2(0, 0)).r > 0.15) 
               {
                    lowp vec4 texture = texture2D(inputImageTexture, textureCoordinate);

                    gl_FragColor = vec4(texture.rgb, 1.0);
                    return;
               }
                              
               lowp vec4 gradient = texture2D(inputGradientTexture, gradientCoordinate);
               
               float newHeightOffset = gradient.r * uHeightOffset;
               float newWidthOffset = gradient.r * uWidthOffset;
                                             
               int diameter = 2 * uRadius + 1;
               vec4 sampleTex = vec4(0, 0, 0, 0);
               vec3 color = vec3(0, 0, 0);
               float weightSum = 0.0;
                              
               for(int i = 0; i < diameter; i++) {
                   vec2 offset = vec2(float(i - uRadius) * newWidthOffset, float(i - uRadius) * newHeightOffset);

                   if (getMaskWithOffset(offset).r > 0.15) 
                   {    
                        continue;
                   }
                   
                   sampleTex = vec4(texture2D(inputImageTexture, textureCoordinate.xy + offset));
                   float gaussWeight = getGaussWeight(float(i) - float(diameter - 1) / 2.0, (float(diameter - 1)/2.0 + 1.0) / 2.0);
                   color += sampleTex.rgb * gaussWeight;
                   weightSum += gaussWeight;
               }
               gl_FragColor = vec4(color / weightSum, 1.0);
            }
        """
        )
    )
) {
    // Optional generator; setBlurProgress and release reach it only through safe calls, so while
    // it is null both leave it alone.
    private var gradientGenerator: BlurGradientGenerator? = null

    // Scales value by 100 and truncates, so 0.456 becomes 45, then passes the result to every
    // FilterShader page; a null page list does nothing.
    fun setIntensity(value: Float) {
        pages?.forEach {
            // return@forEach skips only the current non-FilterShader page and keeps the loop
            // going, rather than leaving setIntensity.
            if (it !is FilterShader) return@forEach
            it.setIntensityValue((value * 100).toInt())
        }
    }

    fun setBlurProgress(progress: Int) {
        // Maps progress inversely to radius: 0 gives 1.0, 40 gives 0.6 and 100 gives 0.0.
        gradientGenerator?.setRadius(0.01f * (100 - progress))
        // Runs after setRadius, so it works with the radius just set.
        gradientGenerator?.fillWithGradient()
    }

    override fun release() {
        // The group's own resources are released first, then the generator's.
        super.release()
        gradientGenerator?.release()
    }

}
