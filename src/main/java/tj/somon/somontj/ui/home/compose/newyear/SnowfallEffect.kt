/*
 * After a five-second delay, animates up to 100 bitmap snowflakes falling across a screen-sized
 * canvas. A frame loop moves every flake using its own speed and drift plus a shared wind made of
 * a slow sine sway and random gusts. The loop mutates a remembered list in place and then writes
 * tick, which the Canvas reads so that it redraws each frame. For the first 30 seconds flakes
 * spawn and are recycled to the top. After that, flakes that fall off are removed until the list
 * is empty.
 */
package tj.somon.somontj.ui.home.compose.newyear

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlin.math.sin
import kotlin.random.Random

@Composable
fun SnowfallEffect(modifier: Modifier = Modifier) {
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    val snowflakeResId = com.syverix.bazaraki.R.drawable.showflake
    val snowflakeBitmap = ImageBitmap.imageResource(snowflakeResId)

    // Bounds come from the configuration's screen size in dp converted to px, not from the canvas
    // size.
    val screenWidthPx = with(density) { configuration.screenWidthDp.dp.toPx() }
    val screenHeightPx = with(density) { configuration.screenHeightDp.dp.toPx() }

    // isStarted flips once, after the delay, and gates both the frame loop and the Canvas.
    var isStarted by remember { mutableStateOf(false) }
    var isSpawning by remember { mutableStateOf(true) }
    var startTime by remember { mutableLongStateOf(0L) }

    // Plain list, not snapshot state, so adding or moving flakes alone causes no redraw.
    val snowflakes = remember { mutableListOf<Snowflake>() }
    var tick by remember { mutableFloatStateOf(0f) }
    
    LaunchedEffect(Unit) {
        delay(5000)
        isStarted = true
        startTime = System.currentTimeMillis()
    }
    
    LaunchedEffect(isStarted) {
        if (!isStarted) return@LaunchedEffect

        // Seeding lastTime from a real frame keeps the first deltaTime from spanning the whole
        // frame clock.
        var lastTime = withFrameMillis { it }
        
        var windForce = 0f
        var smoothedWindForce = 0f
        var windDirectionTime = 0f
        
        while (true) {
            val frameTime = withFrameMillis { it }
            // Seconds since the previous frame; a 16 ms frame gives 0.016, so all speeds are in px
            // per second.
            val deltaTime = (frameTime - lastTime) / 1000f
            
            val currentTime = System.currentTimeMillis()
            // Measured on the wall clock from startTime, which is set together with isStarted.
            val elapsedTime = currentTime - startTime
            
            // Stop spawning new snowflakes after 30 seconds
            if (elapsedTime > 30000) {
                isSpawning = false
            }
            
            // Phase grows by 0.3 per second, so the sine sway repeats about every 21 seconds.
            windDirectionTime += deltaTime * 0.3f
            val windDirection = sin(windDirectionTime)
            val maxWindForce = 60f
            
            // Occasional random wind gust
            if (Random.nextFloat() < 0.003f) {
                // Gust lies between -150 and 150 px/s and replaces any gust still fading.
                val gustIntensity = (Random.nextFloat() - 0.5f) * 2f * 150f
                windForce = gustIntensity
            }
            
            // Smoothed wind closes on windForce at rate 2 per second, while windForce decays 2%
            // per frame.
            smoothedWindForce += (windForce - smoothedWindForce) * deltaTime * 2f
            windForce *= 0.98f
            
            // Example: a direction of 0.5 and a smoothed value of 20 give 60*0.5+20 = 50 px/s.
            val currentWind = maxWindForce * windDirection + smoothedWindForce
            
            // Three 3% tries per frame add about 0.09 flakes per frame on average, capped at 100.
            if (isSpawning && snowflakes.size < 100) {
                repeat(3) {
                    if (snowflakes.size < 100 && Random.nextFloat() < 0.03f) {
                        snowflakes.add(createSnowflake(screenWidthPx, screenHeightPx))
                    }
                }
            }
            
            val iterator = snowflakes.iterator()
            while (iterator.hasNext()) {
                val snowflake = iterator.next()
                snowflake.y += snowflake.speed * deltaTime
                snowflake.x += (snowflake.horizontalDrift + currentWind * snowflake.windSensitivity) * deltaTime
                
                // Recycle flakes that fell off the screen while spawning, otherwise drop them
                if (snowflake.y > screenHeightPx + snowflake.size) {
                    if (isSpawning) {
                        snowflake.y = -snowflake.size.toFloat()
                        snowflake.x = Random.nextFloat() * screenWidthPx
                    } else {
                        iterator.remove()
                    }
                }
                
                // Wrap around horizontally
                if (snowflake.x < -snowflake.size) snowflake.x = screenWidthPx + snowflake.size
                if (snowflake.x > screenWidthPx + snowflake.size) snowflake.x = -snowflake.size.toFloat()
            }
            
            lastTime = frameTime
            tick = frameTime.toFloat()
        }
    }
    
    if (isStarted) {
        Canvas(modifier = modifier.fillMaxSize()) {
            // Reading tick makes the canvas redraw on every frame
            @Suppress("UNUSED_VARIABLE")
            val trigger = tick
            // Subtracting half of the integer size centres each bitmap on the flake's x,y.
            snowflakes.forEach { snowflake ->
                drawImage(
                    image = snowflakeBitmap,
                    dstOffset = IntOffset(
                        (snowflake.x - snowflake.size / 2).toInt(),
                        (snowflake.y - snowflake.size / 2).toInt()
                    ),
                    dstSize = IntSize(snowflake.size, snowflake.size),
                    alpha = snowflake.alpha
                )
            }
        }
    }
}

private fun createSnowflake(screenWidth: Float, screenHeight: Float): Snowflake {
    val minSize = 16
    val maxSize = 40
    // nextInt excludes its upper bound, so sizes run from 16 to 40 inclusive.
    val size = Random.nextInt(minSize, maxSize + 1)

    // Starts just above the top edge: speed 200–500, alpha 0.5–1, drift -15 to 15, wind
    // sensitivity 0.5–1.
    return Snowflake(
        x = Random.nextFloat() * screenWidth,
        y = -size.toFloat(),
        size = size,
        speed = 200f + Random.nextFloat() * 300f,
        alpha = 0.5f + Random.nextFloat() * 0.5f,
        horizontalDrift = (Random.nextFloat() - 0.5f) * 15f * 2f,
        windSensitivity = 0.5f + Random.nextFloat() * 0.5f
    )
}
