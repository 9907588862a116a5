package nominal;

import java.io.FileWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

import Jama.Matrix;
import corresp.sca;

/**
 * Maps the nominal values of an okc file to numbers. Each category of a nominal variable gets its
 * first principal coordinate in a correspondence analysis against the k variables most associated
 * with it.
 */
public class DQC
{
	private int[][] Codes;     // Codes[r][j] = category of record r in column j
	private int[] Card;        // Card[j] = number of categories of column j

	public void Convert(String SourceFile, String DestFile, String Separator, int k)
	{
		try
		{
			// Runs of the separator count as one.
			String Split = "(" + Pattern.quote(Separator) + ")+";

			TextFileReader reader = new TextFileReader(SourceFile);
			// Only the first field of the first line, the column count, is used. The record count
			// is taken from the lines actually read.
			int dims = Integer.parseInt(reader.GetFirstLine().split(Split)[0]);
			String[] Names = new String[dims];
			String[] Ranges = new String[dims];
			for(int j = 0; j < dims; j++)
				Names[j] = reader.GetNextLine();
			for(int j = 0; j < dims; j++)
				Ranges[j] = reader.GetNextLine();

			List<String[]> Records = new ArrayList<String[]>();
			for(String line = reader.GetNextLine(); line != null; line = reader.GetNextLine())
				Records.add(line.split(Split));
			reader.close();

			// Categories are the distinct values of a column, in order of first appearance. A
			// column is nominal when any of its values is no number.
			int n = Records.size();
			Codes = new int[n][dims];
			Card = new int[dims];
			boolean[] Nominal = new boolean[dims];
			for(int j = 0; j < dims; j++)
			{
				LinkedHashMap<String, Integer> categories = new LinkedHashMap<String, Integer>();
				for(int r = 0; r < n; r++)
				{
					String value = Records.get(r)[j];
					// Codes run 0 to Card[j] - 1 in order of first appearance. They index both the
					// rows of Analyse's table and Numbers[j].
					categories.putIfAbsent(value, categories.size());
					Codes[r][j] = categories.get(value);
					// One value that is not a number makes the whole column nominal, so its
					// numeric values are mapped as categories too.
					Nominal[j] |= !IsNumber(value);
				}
				Card[j] = categories.size();
			}

			double[][] Numbers = new double[dims][];
			for(int j = 0; j < dims; j++)
				if(Nominal[j])
					Numbers[j] = MapCategories(j, k);

			StringBuilder out = new StringBuilder();
			out.append(dims + Separator + n + "\n");
			for(int j = 0; j < dims; j++)
				out.append(Names[j] + "\n");
			for(int j = 0; j < dims; j++)
			{
				if(!Nominal[j])
				{
					out.append(Ranges[j] + "\n");
					continue;
				}
				double min = Double.POSITIVE_INFINITY, max = Double.NEGATIVE_INFINITY;
				for(double number : Numbers[j])
				{
					min = Math.min(min, number);
					max = Math.max(max, number);
				}
				// A nominal column's range line is min, max and category count, for example "0.0
				// 2.0 3".
				out.append(min + Separator + max + Separator + Card[j] + "\n");
			}
			for(int r = 0; r < n; r++)
			{
				// Fields beyond dims are kept as read.
				String[] values = Records.get(r).clone();
				for(int j = 0; j < dims; j++)
					if(Nominal[j])
						values[j] = String.valueOf(Numbers[j][Codes[r][j]]);
				out.append(String.join(Separator, values) + "\n");
			}

			// The file is opened only after every step has succeeded, so a failure leaves DestFile
			// untouched.
			FileWriter writer = new FileWriter(DestFile);
			writer.write(out.toString());
			writer.close();
		}
		catch(Exception e)
		{
			// Failures are only printed, and the caller cannot tell that nothing was written.
			e.printStackTrace();
		}
	}

	/**
	 * The number of each category of column x: its first principal coordinate against the k other
	 * columns of highest association, or 0, 1, 2, ... where none is chosen.
	 */
	private double[] MapCategories(int x, int k)
	{
		// Association with every other column: Cramer's V squared, the total inertia of their
		// table over min(rows, columns) - 1.
		double[] Association = new double[Card.length];
		List<Integer> Others = new ArrayList<Integer>();
		for(int y = 0; y < Card.length; y++)
		{
			if(y == x)
				continue;
			Others.add(y);
			// This is 0 when either column has a single category. Its association then stays 0,
			// but the column can still be chosen.
			int divisor = Math.min(Card[x], Card[y]) - 1;
			if(divisor > 0)
			{
				Matrix SV = Analyse(x, new int[] {y}).GetSVMatrix();
				for(int i = 0; i < SV.getRowDimension(); i++)
					Association[y] += SV.get(i, i) * SV.get(i, i);
				Association[y] /= divisor;
			}
		}

		// The sort is stable, so on a tie the earlier column comes first.
		Others.sort((a, b) -> Double.compare(Association[b], Association[a]));
		// A negative k counts as 0, and so does a column with no others.
		int chosen = Math.max(0, Math.min(k, Others.size()));

		double[] numbers = new double[Card[x]];
		if(chosen == 0)
		{
			for(int i = 0; i < numbers.length; i++)
				numbers[i] = i;
			return numbers;
		}

		int[] columns = new int[chosen];
		for(int i = 0; i < chosen; i++)
			columns[i] = Others.get(i);
		// Row i is category code i, so column 0 gives each category its first coordinate.
		Matrix coordinates = Analyse(x, columns).GetDefaultRowCoordinate();
		for(int i = 0; i < numbers.length; i++)
			numbers[i] = coordinates.get(i, 0);
		return numbers;
	}

	/**
	 * Runs sca on the counts of x's categories (rows) against the categories of the given columns,
	 * their tables set side by side.
	 */
	private sca Analyse(int x, int[] columns)
	{
		int width = 0;
		for(int y : columns)
			width += Card[y];

		// Each column's block starts after the previous ones. With W (3 categories) and S (2), S
		// fills table columns 3 and 4.
		Matrix table = new Matrix(Card[x], width);
		int offset = 0;
		for(int y : columns)
		{
			for(int r = 0; r < Codes.length; r++)
			{
				int i = Codes[r][x], j = offset + Codes[r][y];
				table.set(i, j, table.get(i, j) + 1);
			}
			offset += Card[y];
		}

		sca ca = new sca(table);
		ca.run();
		return ca;
	}

	private static boolean IsNumber(String value)
	{
		try
		{
			// "NaN", "Infinity" and values with surrounding blanks also parse as numbers here.
			Double.parseDouble(value);
			return true;
		}
		catch(NumberFormatException e)
		{
			return false;
		}
	}
}
