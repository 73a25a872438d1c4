/*
 * Unit checks of Setting's slider arithmetic and option cycling.
 */
package com.beldator.nots_client_5506686f.module;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SettingTest {
    @Test
    void sliderPercentRoundsThePositionInTheRange() {
        // (97 - 16) / (256 - 16) = 0.3375, which rounds to 34 percent.
        assertEquals(34, new Setting("Cull Distance", 97, 16, 256).sliderPercent());
    }

    @Test
    void setFromFractionClampsToTheRange() {
        Setting slider = new Setting("Cull Distance", 96, 16, 256);
        // 16 + 240 * 0.5 = 136; fractions below 0 or above 1 pin the value to 16 and 256.
        slider.setFromFraction(0.5);
        assertEquals(136, slider.numberValue);
        slider.setFromFraction(-0.3);
        assertEquals(16, slider.numberValue);
        slider.setFromFraction(40);
        assertEquals(256, slider.numberValue);
    }

    @Test
    void nextOptionWrapsAroundAndTreatsAnUnknownOptionAsTheFirst() {
        Setting style = new Setting("Style", "T", "Minimal", "Dot", "Cross", "T");
        style.nextOption();
        assertEquals("Minimal", style.option);
        // Star is not one of the options, so it counts as Minimal and the next option is Dot.
        style.option = "Star";
        style.nextOption();
        assertEquals("Dot", style.option);
    }
}
