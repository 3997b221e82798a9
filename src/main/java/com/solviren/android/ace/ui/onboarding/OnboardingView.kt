/*
 * Builds an onboarding screen in Jetpack Compose: a scrolling upper area with an animated GIF and
 * welcome text, above a fixed lower area with a continue button and an optional ads-free prompt.
 * GifImage loads a Coil model through a loader that can decode GIF frames, and hands the result to
 * a plain Image. PreviewScreen reads height, width and font scale from LocalConfiguration to
 * decide whether the GIF, the long continue label and the ads-free row are shown, using
 * SMALL_SCREEN_HEIGHT_DP as the shared height limit. Both clicks leave the screen as callbacks, so
 * it holds no state beyond its scroll position.
 */
package com.solviren.android.ace.ui.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.request.ImageRequest
import coil.size.Size

import com.solviren.android.ace.R

import kotlin.math.roundToInt

/**
 * Draws imageData, here a drawable resource id, and animates it when it is a GIF; the modifier,
 * description and scale go straight to Image.
 */
@Composable
public fun GifImage(
    imageData: Any?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null, // Set to null to opt-out accessibility, e.g. gif is decorative or not interactive
    contentScale: ContentScale = ContentScale.a(),
) {
    val context = LocalContext.current
    // imageData goes to Coil unchanged, so any model type Coil accepts can be passed.
    val painterRequest = ImageRequest.Builder(context)
        .data(imageData)
        .apply {
            // Decodes at the source's own pixel size instead of the layout bounds, leaving the
            // fitting to contentScale.
            size(Size.ORIGINAL)
        }
        .build()

    Image(
        painter = rememberAsyncImagePainter(
            model = painterRequest,
            imageLoader = ImageLoader.Builder(context).components {
                // GifDecoder.Factory lets this loader decode every frame of a GIF; with Coil's
                // default decoders a GIF shows only its first frame.
                add(
                    GifDecoder.Factory(),
                )
            }.build(),
        ),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
    )
}

/**
 * Renders the screen with callbacks that do nothing.
 */
@Composable
public fun PreviewOnboarding() {
    PreviewScreen(onContinueClick = {}, onGoAdsFreeClick = {})
}

@Composable
public fun PreviewScreen(
    onContinueClick: () -> Unit,
    onGoAdsFreeClick: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.b(),
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = 45.dp,
            ),
    ) {
        // weight(1f) gives this column all height left after the bottom column, and verticalScroll
        // lets its content exceed it, so the buttons stay at the bottom while the GIF and text
        // scroll.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            val configuration = LocalConfiguration.current
            val screenHeight = configuration.screenHeightDp

            // Show gif only on screens taller than SMALL_SCREEN_HEIGHT_DP
            if (screenHeight > SMALL_SCREEN_HEIGHT_DP) {
                GifImage(
                    imageData = R.drawable.onboarding,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .layout { measurable, constraints ->
                            val placeable = measurable.measure(constraints)

                            layout(placeable.width, placeable.height) {
                                // Moves the GIF left by 3 percent of its measured width, rounded:
                                // a 360px wide image is placed at x = -11 (10.8 rounds to 11). The
                                // reported size stays the measured size, so only the drawing
                                // shifts.
                                val gifOffset = -(placeable.width * 0.03).roundToInt()

                                placeable.l(
                                    x = gifOffset,
                                    y = 0,
                                )
                            }
                        },
                    contentDescription = stringResource(R.string.content_description_onboarding_gif),
                    contentScale = ContentScale.a(),
                )
            }

            // The 17dp top padding separates the title from the GIF, or from the column top when
            // the GIF is hidden.
            Text(
                text = stringResource(R.string.welcome_title),
                modifier = Modifier
                    .padding(
                        top = 17.dp,
                        bottom = 15.dp,
                    )
                    .align(Alignment.Start),
                style = TextStyle(
                    fontSize = 24.sp,
                    fontFamily = FontFamily(Font(R.font.open_sans_regular)),
                    fontWeight = FontWeight(700),
                ),
            )

            // Shared by both welcome lines
            val welcomeLineStyle = TextStyle(
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.open_sans_regular)),
                fontWeight = FontWeight(400),
            )

            Text(
                text = stringResource(R.string.welcome_line_one),
                modifier = Modifier
                    .padding(
                        bottom = 8.dp,
                    )
                    .align(Alignment.Start),
                style = welcomeLineStyle,
            )

            Text(
                text = stringResource(R.string.welcome_line_two),
                modifier = Modifier
                    .align(Alignment.Start),
                style = welcomeLineStyle,
            )
        }

        // The flag below needs a font scale of at least 1.5 and either a height of at most
        // SMALL_SCREEN_HEIGHT_DP or a width of at most 400dp: scale 1.5 on a 390dp wide, 800dp
        // tall screen gives true, while scale 1.3 gives false on any screen.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // On small screens with a large font, use the shorter continue title and hide the ads-free row
            val smallScreenWithLargeText = LocalConfiguration.current.fontScale >= 1.5f &&
                (LocalConfiguration.current.screenHeightDp <= SMALL_SCREEN_HEIGHT_DP || LocalConfiguration.current.screenWidthDp <= 400)

            Button(
                onClick = { onContinueClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 25.dp,
                        bottom = 15.dp,
                    ),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.onboarding_screen_green)),
            ) {
                // maxLines = 1 keeps whichever of the two labels is chosen on one line.
                Text(
                    text = stringResource(if (smallScreenWithLargeText) R.string.continue_title else R.string.continue_to_app),
                    modifier = Modifier
                        .padding(
                            vertical = 5.dp,
                        ),
                    maxLines = 1,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.open_sans_regular)),
                        fontWeight = FontWeight(600),
                    ),
                )
            }

            // When the row is left out, the button's 15dp bottom padding ends the column.
            if (!smallScreenWithLargeText) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.a(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            bottom = 20.dp,
                        ),
                ) {
                    Text(
                        text = stringResource(R.string.dont_like_ads),
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.open_sans_regular)),
                            fontWeight = FontWeight(600),
                        ),
                    )
                    // Clicking the link only calls onGoAdsFreeClick; the text beside it has no
                    // click handling.
                    TextButton(
                        onClick = { onGoAdsFreeClick() },
                        content = {
                            Text(
                                text = stringResource(R.string.go_ads_free),
                                fontSize = 14.sp,
                                fontWeight = FontWeight(600),
                                fontFamily = FontFamily(Font(R.font.open_sans_regular)),
                            )
                        },
                    )
                }
            }
        }
    }
}

/**
 * One limit serves both checks: at exactly 480dp the GIF is hidden and the height counts as small,
 * while above 480dp the GIF shows and only the 400dp width test can mark the screen as small.
 */
private const val SMALL_SCREEN_HEIGHT_DP = 480
