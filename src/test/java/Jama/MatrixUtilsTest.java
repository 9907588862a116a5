/*
 * Checks that MatrixUtils.GetString pads short values to the width and keeps longer ones whole.
 */
package Jama;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class MatrixUtilsTest
{
	@Test
	public void RowsArePaddedNeverCutAndRounded()
	{
		// Fixes the decimal point in the expected text.
		Locale.setDefault(Locale.US);
		Matrix a = new Matrix(new double[][] { {1, 2.5}, {-4, 1.23456789} });
		assertEquals("[ 1   ;2.5 ; ],\n[ -4  ;1.234568; ],\n", MatrixUtils.GetString(a, 4, ";", "\n"));
	}
}
