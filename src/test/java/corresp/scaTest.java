/*
 * Checks the correspondence analysis in sca on one fixed table: its total inertia must equal
 * chi-square over the grand total, its first principal row coordinates must be centred and have
 * the first principal inertia as their weighted spread, and a table and its transpose must give
 * matching coordinates and first singular value.
 */
package corresp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import Jama.Matrix;

public class scaTest
{
	/**
	 * Row sums are 15, 13, 14 and 15 and column sums 21, 18 and 18, so n = 57.
	 */
	private static final double[][] TABLE = { {10, 2, 3}, {4, 8, 1}, {2, 3, 9}, {5, 5, 5} };

	@Test
	public void InertiaIsChiSquareOverNAndCoordinatesAreCentred()
	{
		Matrix N = new Matrix(TABLE);
		sca ca = new sca(N);
		ca.run();

		// Chi-square over n, worked out from the table itself.
		int m = TABLE.length, p = TABLE[0].length;
		double n = 0, chi2 = 0;
		double[] rows = new double[m], cols = new double[p];
		for(int i = 0; i < m; i++)
			for(int j = 0; j < p; j++)
			{
				rows[i] += TABLE[i][j];
				cols[j] += TABLE[i][j];
				n += TABLE[i][j];
			}
		for(int i = 0; i < m; i++)
			for(int j = 0; j < p; j++)
			{
				// Count expected under independence, e.g. cell (0,0): 15 * 21 / 57 ≈ 5.53.
				double expected = rows[i] * cols[j] / n;
				chi2 += (TABLE[i][j] - expected) * (TABLE[i][j] - expected) / expected;
			}

		Matrix SV = ca.GetSVMatrix();
		double inertia = 0;
		for(int i = 0; i < SV.getRowDimension(); i++)
			inertia += SV.get(i, i) * SV.get(i, i);
		assertEquals(chi2 / n, inertia, 1e-12);

		// The first principal row coordinates have mass-weighted mean 0 and mass-weighted sum of
		// squares equal to the first principal inertia.
		Matrix F = ca.GetDefaultRowCoordinate();
		double mean = 0, squares = 0;
		for(int i = 0; i < m; i++)
		{
			// Each row's mass is its share of n.
			mean += rows[i] / n * F.get(i, 0);
			squares += rows[i] / n * F.get(i, 0) * F.get(i, 0);
		}
		assertEquals(0, mean, 1e-12);
		assertEquals(SV.get(0, 0) * SV.get(0, 0), squares, 1e-12);
	}

	@Test
	public void WideTableMatchesItsTranspose()
	{
		Matrix N = new Matrix(TABLE).transpose();
		sca wide = new sca(N);
		wide.run();
		sca tall = new sca(N.transpose());
		tall.run();

		Matrix rows = wide.GetDefaultRowCoordinate(), cols = tall.GetDefaultColCoordinate();
		// Singular vectors are fixed only up to sign, so absolute values are compared.
		for(int i = 0; i < rows.getRowDimension(); i++)
			for(int j = 0; j < rows.getColumnDimension(); j++)
				assertEquals(Math.abs(cols.get(i, j)), Math.abs(rows.get(i, j)), 1e-12);
		assertEquals(tall.GetSVMatrix().get(0, 0), wide.GetSVMatrix().get(0, 0), 1e-12);
	}
}
