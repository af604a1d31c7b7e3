/*
 * A domino tile with two pip values, plus helpers to flip it, test whether it carries a number,
 * find its opposite end and build image paths. The image paths put the smaller value first, so a
 * tile and its flipped form share one base name, and a suffix picks the rotation.
 */
package evrafen;

public class Peca {

	private int valor1;
	private int valor2;
	private String estado;
		
	public Peca(){
		
	}
	
	public Peca(int valor1, int valor2){
		setValor1(valor1);
		setValor2(valor2);
	}
	
	/**
	 * Swaps the two ends, so for a non-double tile the result of isInvertida flips too.
	 */
	public void giraPeca(){
		int valorAux = getValor2();
		setValor2(valor1);
		setValor1(valorAux);
	}

	public int getValor1() {
		return valor1;
	}

	public void setValor1(int valor1) {
		this.valor1 = valor1;
	}

	public int getValor2() {
		return valor2;
	}

	public void setValor2(int valor2) {
		this.valor2 = valor2;
	}
	
	public boolean possuiNumero(int num){
		if(num == valor1 || num == valor2){
			return true;
		}
		return false;
	}

	/**
	 * For [2|5], passing 5 gives 2 and passing 2 gives 5; a double returns its own value.
	 */
	public int getOutroLado(int num){
		if(valor1 == num){
			return valor2;
		}else if(valor2 == num){
			return valor1;
		}
		return -1; //Caso não existam os valores retorna -1
	}
	
	public boolean isCarrocao(){
		if(valor1 == valor2){
			return true;
		}else{
			return false;
		}
	}
	
	public boolean isInvertida(){
		if(valor1 > valor2){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Both [5|2] and [2|5] give "imagens/2_5", so the file name does not depend on orientation.
	 */
	private String getImage(){
		String resultado = "imagens/";
		if(valor1 > valor2){
			resultado +=valor2+"_"+valor1;
		}else{
			resultado +=valor1+"_"+valor2;
		}
		return resultado;
	}
	
	public String getImage0(){
		return getImage()+".png";
	}
	
	public String getImage90(){
		return getImage()+"-90.png";
	}
	
	public String getImage180(){
		return getImage()+"-180.png";
	}
	
	public String getImage270(){
		return getImage()+"-270.png";
	}
	
	
	
	/**
	 * This overloads Object.equals instead of overriding it, so only calls with a Peca-typed
	 * argument reach it. It compares ends in order, so [2|5] does not equal [5|2].
	 */
	public boolean equals(Peca peca){
		if(valor1 == peca.getValor1() && valor2 == peca.getValor2())
			return true;
		else
			return false;
	}
	
	public String toString(){ // Método para exibir uma Peça como String
		return ("["+valor1+"|"+valor2+"]");
	}
	
	
	
}
