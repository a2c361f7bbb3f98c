/** Fixed-point reals with 16 fraction bits. */
public class F {
	public static int fI(int i){return i << 16;}
	public static int tI(int f){return f >> 16;}
	public static int D(int a, int b){return (int) (((long) a << 16) / b);}
}
