/*
 * Runs DQC.Convert on small okc texts in a temporary folder and checks the lines it writes: the
 * header and an untouched numeric column, equal numbers for categories with equal profiles, the
 * choice of the most associated column, plain numbering when k is 0, and no output when the source
 * is missing.
 */
package nominal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import Jama.Matrix;
import corresp.sca;

public class DQCTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// X's association with S (Cramer's V squared 2/3) is stronger than with W (1/2), though W's
	// total inertia (1) is the larger.
	private static final String XWS = "3 6\nX\nW\nS\n0 1 3\n0 1 3\n0 1 2\n"
		+ "a p u\na p u\nb q u\nb r v\nc q v\nc r v\n";

	/**
	 * Writes the text to a fresh file, converts it with a space as separator and returns the
	 * output lines.
	 */
	private List<String> Convert(String source, int k) throws Exception
	{
		File in = folder.newFile(), out = new File(folder.getRoot(), "out.okc");
		Files.writeString(in.toPath(), source);
		new DQC().Convert(in.getPath(), out.getPath(), " ", k);
		return Files.readAllLines(out.toPath());
	}

	private static double[] Column(List<String> lines, int first, int column)
	{
		double[] values = new double[lines.size() - first];
		for(int r = 0; r < values.length; r++)
			values[r] = Double.parseDouble(lines.get(first + r).split(" ")[column]);
		return values;
	}

	@Test
	public void WritesLayoutAndMapsEachCategoryToOneNumber() throws Exception
	{
		// The double space counts as one separator and the blank line is skipped by the reader, so
		// six records remain.
		List<String> lines = Convert("3 6\ncolor\nshape\nweight\n0 1 3\n0 1 2\n1.5 2 2\n"
			+ "red circle 1.5\nred  circle 2\n\ngreen circle 1.5\ngreen circle 2\n"
			+ "blue square 1.5\nblue square 2\n", 1);

		assertEquals(List.of("3 6", "color", "shape", "weight"), lines.subList(0, 4));
		// weight holds only numbers, so its range line is copied unchanged.
		assertEquals("1.5 2 2", lines.get(6));
		assertArrayEquals(new double[] {1.5, 2, 1.5, 2, 1.5, 2}, Column(lines, 7, 2), 0);

		// red and green have the same profile over shape, blue another.
		double[] color = Column(lines, 7, 0);
		assertEquals(lines.get(7).split(" ")[0], lines.get(8).split(" ")[0]);
		assertEquals(color[0], color[2], 1e-9);
		assertEquals(color[2], color[3], 0);
		assertNotEquals(color[0], color[4], 1e-3);
		assertEquals(color[4], color[5], 0);
		assertEquals(Math.min(color[0], color[4]) + " " + Math.max(color[0], color[4]) + " 3",
			lines.get(4));
	}

	@Test
	public void ChoosesTheMostAssociatedVariable() throws Exception
	{
		// X against S from XWS: a is u twice, b is u then v, c is v twice.
		sca ca = new sca(new Matrix(new double[][] { {2, 0}, {1, 1}, {0, 2} }));
		ca.run();
		Matrix F = ca.GetDefaultRowCoordinate();

		// Each category fills two records in a row.
		double[] expected = { F.get(0, 0), F.get(0, 0), F.get(1, 0), F.get(1, 0), F.get(2, 0), F.get(2, 0) };
		assertArrayEquals(expected, Column(Convert(XWS, 1), 7, 0), 1e-12);
	}

	@Test
	public void NoChosenVariableNumbersCategoriesInOrder() throws Exception
	{
		List<String> lines = Convert(XWS, 0);

		// With k = 0 the categories a, b and c get 0, 1 and 2 in order of first appearance.
		assertEquals("0.0 2.0 3", lines.get(4));
		assertArrayEquals(new double[] {0, 0, 1, 1, 2, 2}, Column(lines, 7, 0), 0);
	}

	@Test
	public void MissingSourceWritesNothing() throws Exception
	{
		File out = new File(folder.getRoot(), "out.okc");
		// The output is opened only after the source is read, and Convert catches the failure
		// itself.
		new DQC().Convert(new File(folder.getRoot(), "none.okc").getPath(), out.getPath(), " ", 1);

		assertFalse(out.exists());
	}
}
