/*
 * Locates four corner points of a region in an mj0 image. detect first grows a rectangle from a
 * small start box until each side lies on a line where image.f is false at every position. It then
 * scans short diagonals inward from each rectangle corner for the first position where image.f is
 * true, and passes the four hits to expandCorners, which shifts each by one unit. Any failure,
 * such as a side reaching the image bound, throws the value from gk8.a().
 */
package unnamed;

public final class QuadrilateralDetector {

    public final mj0 image;
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;
    public final int width;
    public final int height;

    public QuadrilateralDetector(mj0 bitMatrix) throws gk8 {
        this(bitMatrix, 10, bitMatrix.m() / 2, bitMatrix.j() / 2);
    }

    /**
     * The start box spans initSize/2 on each side of the centre: initSize 10 at centre (50, 40)
     * gives left 45, right 55, top 35 and bottom 45. left and right are checked against height,
     * top and bottom against width, and the box must lie strictly inside.
     */
    public QuadrilateralDetector(mj0 bitMatrix, int initSize, int centerX, int centerY) throws gk8 {
        this.image = bitMatrix;
        this.width = bitMatrix.j();
        this.height = bitMatrix.m();
        int halfSize = initSize / 2;
        this.left = centerX - halfSize;
        this.right = centerX + halfSize;
        this.top = centerY - halfSize;
        this.bottom = centerY + halfSize;
        int initTop = this.top;
        if (initTop < 0 || this.left < 0 || this.bottom >= this.width || this.right >= this.height) {
            throw gk8.a();
        }
    }

    public final x5a[] expandCorners(x5a bottomRight, x5a bottomLeft, x5a topRight, x5a topLeft) {
        float c = bottomRight.c();
        float d = bottomRight.d();
        float c2 = bottomLeft.c();
        float d2 = bottomLeft.d();
        float c3 = topRight.c();
        float d3 = topRight.d();
        float c4 = topLeft.c();
        float d4 = topLeft.d();


        // The branch depends only on whether bottomRight.c() is below half of height; with height
        // 100 and c() = 30, the first set of ±1 offsets applies. Both branches return the points
        // derived from topLeft, bottomLeft, topRight and bottomRight, in that order.
        if (c < this.height / 2.0f) {
            return new x5a[]{new x5a(c4 - 1.0f, d4 + 1.0f), new x5a(c2 + 1.0f, d2 + 1.0f),
                    new x5a(c3 - 1.0f, d3 - 1.0f), new x5a(c + 1.0f, d - 1.0f)};
        }
        return new x5a[]{new x5a(c4 + 1.0f, d4 + 1.0f), new x5a(c2 + 1.0f, d2 - 1.0f),
                new x5a(c3 - 1.0f, d3 + 1.0f), new x5a(c - 1.0f, d - 1.0f)};
    }

    /**
     * Tests positions from through to inclusive, as image.f(i, fixed) when horizontal and as
     * image.f(fixed, i) otherwise; when from > to, it returns false at once.
     */
    public final boolean hasBlackAlongLine(int from, int to, int fixed, boolean horizontal) {
        if (horizontal) {
            while (from <= to) {
                if (this.image.f(from, fixed)) {
                    return true;
                }
                from++;
            }
            return false;
        }

        while (from <= to) {

            if (this.image.f(fixed, from)) {
                return true;
            }
            from++;
        }
        return false;
    }

    public x5a[] detect() throws gk8 {
        int leftX = this.left;
        int rightX = this.right;
        int topY = this.top;
        int bottomY = this.bottom;
        boolean failed = false;
        boolean expanded = true;
        boolean leftFound = false;
        boolean topFound = false;
        boolean rightFound = false;
        boolean bottomFound = false;

        // Rechteck so lange vergrößern, bis alle Ränder frei von schwarzen Punkten sind
        while (expanded) {
            expanded = false;

            boolean rightHasBlack = true;
            // A side moves outward while its line has a hit and, until its first hit, also while
            // it has none; after that it stops at the first hit-free line. Only moves onto hits
            // set expanded, so the outer loop repeats until one full pass pushes no side.
            while ((rightHasBlack || !rightFound) && rightX < this.height) {
                rightHasBlack = hasBlackAlongLine(topY, bottomY, rightX, false);
                if (rightHasBlack) {
                    rightX++;
                    expanded = true;
                    rightFound = true;
                } else if (!rightFound) {
                    rightX++;
                }
            }
            // Reaching the bound means no hit-free closing line fits inside the image.
            if (rightX >= this.height) {
                failed = true;
                break;
            }

            boolean bottomHasBlack = true;
            while ((bottomHasBlack || !bottomFound) && bottomY < this.width) {
                bottomHasBlack = hasBlackAlongLine(leftX, rightX, bottomY, true);
                if (bottomHasBlack) {
                    bottomY++;
                    expanded = true;
                    bottomFound = true;
                } else if (!bottomFound) {
                    bottomY++;
                }
            }
            if (bottomY >= this.width) {
                failed = true;
                break;
            }

            boolean leftHasBlack = true;
            while ((leftHasBlack || !leftFound) && leftX >= 0) {
                leftHasBlack = hasBlackAlongLine(topY, bottomY, leftX, false);
                if (leftHasBlack) {
                    leftX--;
                    expanded = true;
                    leftFound = true;
                } else if (!leftFound) {
                    leftX--;
                }
            }
            if (leftX < 0) {
                failed = true;
                break;
            }

            boolean topHasBlack = true;
            while ((topHasBlack || !topFound) && topY >= 0) {
                topHasBlack = hasBlackAlongLine(leftX, rightX, topY, true);
                if (topHasBlack) {
                    topY--;
                    expanded = true;
                    topFound = true;
                } else if (!topFound) {
                    topY--;
                }
            }
            if (topY < 0) {
                failed = true;
                break;
            }
        }
        if (failed) {
            throw gk8.a();
        }
        // The rectangle's horizontal span caps the diagonal length of all four corner searches.
        int maxSize = rightX - leftX;
        x5a bottomRight = null;

        int bottomLeftStep = 1;
        x5a bottomLeft = null;
        while (bottomLeft == null) {
            if (bottomLeftStep >= maxSize) {
                throw gk8.a();
            }
            // Tries the diagonal from (leftX, bottomY - step) to (leftX + step, bottomY), moving
            // one unit further into the corner each try.
            bottomLeft = findBlackOnSegment(leftX, bottomY - bottomLeftStep, leftX + bottomLeftStep, bottomY);
            bottomLeftStep++;
        }

        int topLeftStep = 1;
        x5a topLeft = null;
        while (topLeft == null) {
            if (topLeftStep >= maxSize) {
                throw gk8.a();
            }
            topLeft = findBlackOnSegment(leftX, topY + topLeftStep, leftX + topLeftStep, topY);
            topLeftStep++;
        }

        int topRightStep = 1;
        x5a topRight = null;
        while (topRight == null) {
            if (topRightStep >= maxSize) {
                throw gk8.a();
            }
            topRight = findBlackOnSegment(rightX, topY + topRightStep, rightX - topRightStep, topY);
            topRightStep++;
        }

        int bottomRightStep = 1;
        while (bottomRight == null) {
            if (bottomRightStep >= maxSize) {
                throw gk8.a();
            }
            bottomRight = findBlackOnSegment(rightX, bottomY - bottomRightStep, rightX - bottomRightStep, bottomY);
            bottomRightStep++;
        }
        return expandCorners(bottomRight, bottomLeft, topRight, topLeft);
    }

    /**
     * Samples steps points from (x1, y1) toward (x2, y2), never testing the end point itself;
     * steps and the rounded positions come from ss7. If steps is 0, float division gives infinite
     * or NaN increments, but the loop does not run and null is returned.
     */
    public final x5a findBlackOnSegment(float x1, float y1, float x2, float y2) {
        int steps = ss7.c(ss7.a(x1, y1, x2, y2));
        float dx = (x2 - x1) / steps;
        float dy = (y2 - y1) / steps;

        for (int i = 0; i < steps; i++) {
            int x = ss7.c((i * dx) + x1);
            int y = ss7.c((i * dy) + y1);
            if (this.image.f(x, y)) {
                return new x5a(x, y);
            }
        }
        return null;
    }
}
