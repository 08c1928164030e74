/*
 * Draws a row whose front content can be dragged sideways to uncover start actions (positive
 * offset) or end actions (negative offset) behind it. One Animatable holds the horizontal offset
 * in pixels. Drag deltas snap it within bounds. On release it runs a first action, animates open
 * or animates back to zero, and triggerAction and settleRow close it again. The row width, stored
 * when its size changes, sets both the drag bounds and the full-swipe thresholds, and background
 * items are sized from the current offset on each recomposition.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/** 전체 스와이프 판정 임계값(행 폭 대비 비율) */
private const val SwipeStartThreshold = 0.6f

/** 빠른 플릭 판정 속도(px/s) */
private const val FastFlingThreshold = 1200f

/** 스와이프 아이템 폭 */
private val ItemSize: Dp = 76.dp

/**
 * 앞/뒤쪽 스와이프 액션을 가진 행.
 *
 * 전면 콘텐츠를 가로로 끌면 뒤에 있는 액션 버튼이 드러납니다.
 * [swipeLeft]/[swipeRight]가 켜져 있으면 행 폭의 일정 비율 이상 끌었을 때 첫 액션이 바로 실행됩니다.
 * [fullSwipe]가 꺼져 있으면 끌기가 비활성화됩니다.
 */
@Composable
fun SwipeRow(
    start: List<SwipeAction>,
    end: List<SwipeAction>,
    modifier: Modifier = Modifier,
    swipeLeft: Boolean = false,
    swipeRight: Boolean = false,
    fullSwipe: Boolean = true,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    // Offset in pixels shared by dragging, release handling, background sizing and closing;
    // positive shows start actions, negative shows end actions.
    val offset = remember { Animatable(0f) }
    // Stays 0 until the first measure, so full-swipe bounds and thresholds are zero before layout.
    var rowWidthPx by remember { mutableIntStateOf(0) }

    // At density 2, 76dp gives 152px, so two start actions need 304px.
    val itemWidthPx = with(density) { ItemSize.toPx() }
    val startActionsWidth = start.size * itemWidthPx
    val endActionsWidth = itemWidthPx * end.size

    // 전체 스와이프가 가능하면 행 폭까지, 아니면 액션 폭보다 조금 더 끌 수 있음
    val maxStartOffset = if (swipeLeft && start.isNotEmpty()) {
        rowWidthPx.toFloat()
    } else {
        // With 304px of start actions the drag can reach 349.6px, a small overshoot that stretches
        // the items.
        startActionsWidth * 1.15f
    }
    val maxEndOffset = if (swipeRight && end.isNotEmpty()) {
        rowWidthPx.toFloat()
    } else {
        endActionsWidth * 1.15f
    }

    // Each delta launches a snapTo of the clamped sum, so the offset follows the finger with no
    // animation while dragging.
    val dragState = rememberDraggableState { delta ->
        scope.launch {
            offset.snapTo((offset.value + delta).coerceIn(-maxEndOffset, maxStartOffset))
        }
    }

    Box(
        modifier = modifier
            .onSizeChanged { rowWidthPx = it.width }
            .semantics {
                // 접근성: 활성화된 액션을 사용자 지정 액션으로 노출
                customActions = (start + end)
                    .filter { it.enabled }
                    .map { action ->
                        CustomAccessibilityAction(action.label) {
                            // Runs the action straight away without moving the offset; returning
                            // true reports the action as handled.
                            action.onClick()
                            true
                        }
                    }
            }
    ) {
        // Reading the value here makes this Box recompose as the offset changes, so the
        // backgrounds track the drag.
        val currentOffset = offset.value
        // Background actions (start)
        if (currentOffset > 0f && start.isNotEmpty()) {
            Row(
                modifier = Modifier.matchParentSize(),
                horizontalArrangement = Arrangement.Start,
            ) {
                // 전체 스와이프 중에는 첫 액션만 전체 폭으로 표시
                val fullStart = swipeLeft && currentOffset > rowWidthPx * SwipeStartThreshold
                // Past the threshold, e.g. 601px on a 1000px row, only the first action is drawn,
                // as wide as the offset; the others get 0dp and are skipped.
                start.forEachIndexed { index, action ->
                    val width = if (fullStart) {
                        if (index == 0) with(density) { currentOffset.toDp() } else 0.dp
                    } else {
                        // Below the threshold each item is at least its own width: at offset 100px
                        // with 304px of actions each is still 152px, so the start-aligned row runs
                        // under the front content; at 349.6px each stretches to 174.8px.
                        with(density) { (max(currentOffset, startActionsWidth) / start.size).toDp() }
                    }
                    if (width > 0.dp) {
                        SwipeItem(
                            item = action,
                            width = width,
                            onClick = { triggerAction(scope, offset, action) },
                        )
                    }
                }
            }
        } else if (currentOffset < 0f && end.isNotEmpty()) {
            // Background actions (end)
            Row(
                modifier = Modifier.matchParentSize(),
                horizontalArrangement = Arrangement.End,
            ) {
                val fullEnd = swipeRight && -currentOffset > rowWidthPx * SwipeStartThreshold
                // Reversing keeps end.first() at the far right, which is index lastIndex of the
                // reversed list and the same action a full end swipe runs.
                end.reversed().forEachIndexed { index, action ->
                    val width = if (fullEnd) {
                        if (index == end.lastIndex) with(density) { (-currentOffset).toDp() } else 0.dp
                    } else {
                        with(density) { (max(-currentOffset, endActionsWidth) / end.size).toDp() }
                    }
                    if (width > 0.dp) {
                        SwipeItem(
                            item = action,
                            width = width,
                            onClick = { triggerAction(scope, offset, action) },
                        )
                    }
                }
            }
        }

        Box(
            modifier = Modifier
                .offset { IntOffset(offset.value.roundToInt(), 0) }
                .draggable(
                    state = dragState,
                    orientation = Orientation.Horizontal,
                    enabled = fullSwipe,
                    onDragStopped = { velocity ->
                        // 놓은 위치와 속도에 따라 실행, 열기 또는 닫기
                        val o = offset.value
                        if (swipeLeft && start.isNotEmpty() && o > rowWidthPx * SwipeStartThreshold) {
                            // Released beyond 60% of the row width on a side with full swipe on:
                            // that side's first action runs and the row closes.
                            triggerAction(scope, offset, start.first())
                        } else if (swipeRight && end.isNotEmpty() && -o > rowWidthPx * SwipeStartThreshold) {
                            triggerAction(scope, offset, end.first())
                        } else if (o > 0f && (o > startActionsWidth / 2f || velocity > FastFlingThreshold) && start.isNotEmpty()) {
                            // onDragStopped runs in a coroutine, so animateTo is called directly;
                            // the row opens to exactly the actions' width when dragged past half
                            // of it or flung right faster than 1200 px/s, e.g. 160px of 304px
                            // opens, and 100px at 1500 px/s also opens.
                            offset.animateTo(startActionsWidth, tween(180))
                        } else if (o < 0f && (-o > endActionsWidth / 2f || velocity < -FastFlingThreshold) && end.isNotEmpty()) {
                            offset.animateTo(-endActionsWidth, tween(180))
                        } else {
                            // Every other case, including a side with no actions, returns to zero
                            // over 180ms.
                            offset.animateTo(0f, tween(180))
                        }
                    },
                )
        ) {
            content()

            // 열려 있는 동안 전면을 탭하면 닫힘
            if (abs(offset.value) > 1f) {
                // While the row is open by more than 1px, this overlay covers the content and
                // takes its taps, closing the row instead of reaching the content.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .clickable { settleRow(offset, scope) }
                        .testTag("wischZu")
                )
            }
        }
    }
}

/**
 * Draws one background action as a full-height column at the width the caller computed; disabled
 * actions show at 45% alpha and ignore clicks, and the label text carries the name because the
 * icon has no content description.
 */
@Composable
private fun SwipeItem(
    item: SwipeAction,
    width: Dp,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .width(width)
            .fillMaxHeight()
            .background(item.color)
            .alpha(if (item.enabled) 1f else 0.45f)
            .clickable(enabled = item.enabled, onClick = onClick)
            .padding(horizontal = 4.dp)
            .testTag(item.testTag),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = item.icon,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = Color.White
        )
        Text(
            text = item.label,
            color = Color.White,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

// 활성화된 액션이면 실행한 뒤 행을 닫음
private fun triggerAction(
    scope: CoroutineScope,
    offset: Animatable<Float, AnimationVector1D>,
    action: SwipeAction
) {
    // A disabled action does not run, but the row still closes.
    if (action.enabled) {
        action.onClick()
    }
    settleRow(offset, scope)
}

private fun settleRow(offset: Animatable<Float, AnimationVector1D>, scope: CoroutineScope) {
    // Animates the shared offset back to 0 over 180ms in the caller's scope; starting this
    // animation cancels any animation already running on the offset.
    scope.launch {
        offset.animateTo(0f, tween(180))
    }
}
