package corresp;

import Jama.Matrix;
import Jama.SingularValueDecomposition;

/**
   sca

   <p>
   sca computes a simple correspondence analysis of a two-way
   frequency table.
*/
public class sca
{
  //
  // Matrices needed in computing and storing the results of CA
  //
  private Matrix N;            // N = KxL cross-tabulated frequency matrix
  private Matrix P;            // P = simple correspondence matrix of N
  private Matrix r;            // r = marginal sums of the rows of P
  private Matrix c;            // c = marginal sums of the columns of P
  private Matrix Dr;           // Dr = diagonal matrix of row masses
  private Matrix Dc;           // Dc = diagonal matrix of column masses
  private Matrix R;            //  R = standard row profile matrix
  private Matrix C;            //  C = standard column profile matrix
  private Matrix P_rcT;        // P-rc^T
  private Matrix A;
  private Matrix B;
  private Matrix U;
  private Matrix V;
  private Matrix Du;
  int nr, nc;

  // Principal coordinates, e.g. DefaultRowCoordinate = Dr^(-1) . A . Du

  private Matrix DefaultRowCoordinate;
  private Matrix DefaultColCoordinate;
    

  /**
   * The matrix is kept, not copied, and run() must be called before any getter except GetN returns
   * non-null.
   */
  public sca (Matrix matrix)
  {
    N = matrix;
    nr = N.getRowDimension();
    nc = N.getColumnDimension();
  }

  //
  // Private Methods
  //

  private double
  SumElements (Matrix a)
  {
    double sum = 0;
    int m = a.getRowDimension();
    int n = a.getColumnDimension();
  
    for (int i = 0; i < m; i++)
      for (int j = 0; j < n; j++)
	sum += a.get(i,j);

    return (sum);
  }

  private Matrix
  ConstMatrix (int m, int n, double f)
   // Constructs a m x n matrix filled with constant f.  In Matlab equal to:
   // a = f .* ones(m,n)
  {
    Matrix a = new Matrix(m,n);

    for (int i = 0; i < m; i++)
      for (int j = 0; j < n; j++)
	a.set(i, j, f);

    return (a);
  }

  /**
   * Only column 0 of the argument is read, so a 1 x n row matrix would give a 1x1 result.
   */
  private Matrix
  DiagMatrixFromRowMatrix (Matrix a)
     // Takes n x 1 matrix and returns n x n matrix with those values on diagonal
  {
    int m = a.getRowDimension();

    Matrix d = ConstMatrix(m,m,0);

    for (int i = 0; i < m; i++)
      d.set(i,i,a.get(i,0));

    return (d);
  }

  private Matrix
  SqrtMatrix (Matrix a)
    // Returns square root of all elements of Matrix a
  {
    int m = a.getRowDimension();
    int n = a.getColumnDimension();
  
    Matrix s = new Matrix(m,n);

    for (int i = 0; i < m; i++)
      for (int j = 0; j < n; j++)
	s.set(i,j, Math.sqrt(a.get(i,j)));

    return (s);
  }

   //
   // Public Methods
   //

  public int run()
  {
    double f;

    // An all-zero table gives f = 0, so every entry of P becomes NaN or infinite.
    f = SumElements(N);
    P = N.times(1/f);

    //
    // set up matrices needed for CA computations
    //
    r = P.times(ConstMatrix(nc,1,1));
    c = (P.transpose()).times(ConstMatrix(nr,1,1));

    Dr = DiagMatrixFromRowMatrix(r);
    Dc = DiagMatrixFromRowMatrix(c);

    R = (Dr.inverse()).times(P);
    C = Dc.inverse().times(P.transpose()).transpose();

    // ------  Standardized residuals

    Matrix SqrtDr = SqrtMatrix(Dr);
    Matrix SqrtDc = SqrtMatrix(Dc);
    
    // Standardized residuals Dr^(-1/2)(P - rc^T)Dc^(-1/2); a row or column summing to zero gives a
    // zero mass and a singular Dr or Dc.
    P_rcT = SqrtDr.inverse().times(P.minus(r.times(c.transpose()))).times(SqrtDc.inverse());

    //-------  SVD

      // S is sorted in decreasing order
      
    if ( P_rcT.getRowDimension() >= P_rcT.getColumnDimension()) {
      // Jama's SVD expects at least as many rows as columns, so the wider case takes the other
      // branch.
      SingularValueDecomposition singularvaluedecomposition = new SingularValueDecomposition(P_rcT); 
      Du = singularvaluedecomposition.getS();
      U = singularvaluedecomposition.getU();
      V = singularvaluedecomposition.getV();
    }
    else {
      // More columns than rows: decompose the transpose of P_rcT
      // and swap the roles of U and V
      SingularValueDecomposition singularvaluedecomposition =
	new SingularValueDecomposition(P_rcT.transpose());
      Du = singularvaluedecomposition.getS();
      U=  singularvaluedecomposition.getV();
      V = singularvaluedecomposition.getU();
    }

    // A and B rescale the singular vectors back by the square roots of the masses before the
    // principal coordinates are formed.
    A = SqrtDr.times(U);
    B = SqrtDc.times(V);

      // principal normalization (the default option)!
      //

      DefaultRowCoordinate = (Dr.inverse()).times(A).times(Du);
      DefaultColCoordinate = (Dc.inverse()).times(B).times(Du);

      return 0;
  }


  public Matrix GetN()
  {
    return N;
  }

  public Matrix GetP()
  {
    return P;
  }

  public Matrix GetP_rcT()
  {
    return P_rcT;
  }

  public Matrix GetU()
  {
    return U;
  }

  public Matrix GetV()
  {
    return V;
  }

  public Matrix GetA()
  {
    return A;
  }

  public Matrix GetB()
  {
    return B;
  }

  public Matrix GetDefaultRowCoordinate()
  {
    return DefaultRowCoordinate;
  }

  public Matrix GetDefaultColCoordinate()
  {
    return DefaultColCoordinate;
  }
  public Matrix GetSVMatrix()
  {
    return Du;
  }

  public void main(String[] args) {

  }
}
