package evrafen;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Jogador {
	private String nome;
	private List<Peca> pecas;
	private Map<Integer, Integer> quantidades;
	
	public Jogador(){
		
	}
	
	public Jogador(String nome){
		setNome(nome);
		pecas = new LinkedList<Peca>();
		quantidades = new TreeMap<Integer, Integer>();
		inicializarMapa();
	}
	
	/**
	 * Every pip from 0 to 6 needs a key, since the other methods unbox quantidades.get and a
	 * missing key throws NullPointerException.
	 */
	public void inicializarMapa(){
		// inicializa o mapa e coloca quantidades de 0 a 6
		//que representam os números de 0 a 6
		for(int i = 0; i < 7; i++){
			quantidades.put(i, 0);
		}
	}
	
	/**
	 * A double adds 1 to its single pip, while [2|5] adds 1 to both 2 and 5.
	 */
	public void contarPeças(Peca umaPeca){
		if(umaPeca.isCarrocao()){
			quantidades.put(umaPeca.getValor1(), quantidades.get(umaPeca.getValor1())+1);
		}else{
			quantidades.put(umaPeca.getValor1(), quantidades.get(umaPeca.getValor1())+1);
			quantidades.put(umaPeca.getValor2(), quantidades.get(umaPeca.getValor2())+1);
		}
	}
	
	/**
	 * Mirrors contarPeças. There is no floor, so counts can go negative.
	 */
	public void retiraPeca(Peca umaPeca){
		if(umaPeca.isCarrocao()){
			quantidades.put(umaPeca.getValor1(), quantidades.get(umaPeca.getValor1())-1);
		}else{
			quantidades.put(umaPeca.getValor1(), quantidades.get(umaPeca.getValor1())-1);
			quantidades.put(umaPeca.getValor2(), quantidades.get(umaPeca.getValor2())-1);
		}
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public List<Peca> getPecas() {
		return pecas;
	}

	public void setPecas(List<Peca> pecas) {
		this.pecas = pecas;
	}
	
	/**
	 * Matching uses Peca.equals, which is order-sensitive: [5|2] is not found when the hand holds
	 * [2|5].
	 */
	public int getIndicePeca(Peca peca){  //q será buscado
		
		int indice = 0; //Armazena o indice da peça que será retornada pelo método 
		Peca pecaDaVez; //aramazena qual peça está sendo analisada pelo loop
		
		Iterator it = this.getPecas().iterator();
		
		while(it.hasNext()){
			pecaDaVez = (Peca) it.next();
			
			if(pecaDaVez.equals(peca)){
				return indice;
			}
			indice++;
		}
		return -1; //caso não encontre retorna -1
	}
	
	/**
	 * Sums both halves of every tile; for example, [2|5] and [3|3] give 13.
	 */
	public int somaPontos(){
		int resultado = 0;
		
		Peca peca;
		Iterator it = this.getPecas().iterator();
		
		while(it.hasNext()){
			peca = (Peca) it.next();
			resultado = resultado + (peca.getValor1() + peca.getValor2());
		}
		
		return resultado;
	}
	
	public boolean possuiPeca(Peca peca){
		Peca pecaDaVez; //armazena a peça que está sendo analisada pelo loop
		
		Iterator it = this.getPecas().iterator(); //iterador para percorrer a lista de peças
		
		while(it.hasNext()){
			pecaDaVez = (Peca) it.next();
			
			if(pecaDaVez.equals(peca)){
				return true;
			}
		}
		
		return false;
	}
	
	//-1: não joga; -2: pode jogar nos dois lados; senão devolve o lado em que joga
	public int verificaLadoQueJoga(int ladoEsquerdo, int ladoDireito){
		
		System.out.println(quantidades.toString());
		
		int qtEsquerdo = quantidades.get(ladoEsquerdo);
		int qtDireito = quantidades.get(ladoDireito);
		
		if(qtEsquerdo == 0 && qtDireito == 0){
			return -1;
		}else if(qtEsquerdo == 0){
			// A count drops only when exactly one end can be played. -1 and -2 leave the map
			// unchanged. The return is a pip value, not a side index.
			quantidades.put(ladoDireito, quantidades.get(ladoDireito)-1); 
			return ladoDireito;
		}else if(qtDireito == 0){
			quantidades.put(ladoEsquerdo, quantidades.get(ladoEsquerdo)-1);
			return ladoEsquerdo;
			
		}else{
			return -2;
		}
		
	}
	
	/**
	 * Picks a tile holding valorPeca and lowers the count of its other side. Doubles leave the
	 * counts untouched.
	 */
	public Peca escolhePeca(int valorPeca, TreeMap<Integer, Integer> quantidadesPecas){
		Peca umaPeca;//Peça que está na mão do jogado sendo analisada pelo método
		LinkedList<Peca> estaPeca = new LinkedList<Peca>(); //lista que armazena as peças que contem o valor recebido
		TreeMap<Integer, Integer> qtNaipe = new TreeMap<Integer, Integer>(); //árvore para armazenar a quantidade de naipes 
		
		for(Iterator<Peca> i = pecas.iterator(); i.hasNext(); ){
			umaPeca = i.next();
			
			if(umaPeca.getValor1() == valorPeca || umaPeca.getValor2() == valorPeca){
				estaPeca.add(umaPeca);
			}
		}
		
		if(estaPeca.size()==1){
			if(estaPeca.get(0).isCarrocao()){
				return estaPeca.get(0);
			}else if(estaPeca.get(0).getValor1() == valorPeca){
				quantidades.put(estaPeca.get(0).getValor2(), quantidades.get(estaPeca.get(0).getValor2())-1); 
			}else{
				quantidades.put(estaPeca.get(0).getValor1(), quantidades.get(estaPeca.get(0).getValor1())-1); 
			}
			
			return estaPeca.get(0);
		}
		
		// faz a soma dos quais os dois lados vale, 
		// a chave é o outro lado das peças
		int valor; 
		for(Iterator<Peca> i = estaPeca.iterator(); i.hasNext(); ){ // percorre as peças que possuem o valor exigido
			
			umaPeca = i.next();
			if(umaPeca.getValor1() == valorPeca){
				valor = umaPeca.getValor2();
			}else{
				valor = umaPeca.getValor1();
			}
			// The total for a candidate's other side is quantidadesPecas plus this player's own
			// count. Both maps need that key, or unboxing a null throws.
			qtNaipe.put(valor, quantidadesPecas.get(valor) + quantidades.get(valor));
		}
		
		//Encontrar a chave menor e em caso de empate
		int chave_old; 
		int min_old;
		int chave;
		int min;
		
		Iterator it = qtNaipe.keySet().iterator();
		// Throws NoSuchElementException when no tile in the hand holds valorPeca, so callers must
		// check that first.
		chave_old = (int) it.next();//Armazena a chave menor
		min_old = qtNaipe.get(chave_old);
		
		while(it.hasNext()){
			chave = (int) it.next();
			// Only a strictly smaller total replaces the choice, and TreeMap walks keys in
			// ascending order, so ties keep the lower pip. For example, totals 1→4 and 4→4 pick 1.
			min = Math.min(min_old, qtNaipe.get(chave));
			
			if(min != min_old){//troca a menor chave
				chave_old = chave;
				min_old = min;
			}
		}
		
		//salvar a posicao
		for(Iterator<Peca> i = pecas.iterator(); i.hasNext(); ){
			umaPeca = i.next();
			if(umaPeca.getValor1() == chave_old && umaPeca.getValor2() == valorPeca){
				if(!umaPeca.isCarrocao())
					quantidades.put(chave_old, quantidades.get(chave_old)-1);
				return umaPeca;
				
			}else if(umaPeca.getValor2() == chave_old && umaPeca.getValor1() == valorPeca){
				if(!umaPeca.isCarrocao())
					quantidades.put(chave_old, quantidades.get(chave_old)-1);
				return umaPeca;
			}
			
		}
		return null;
	}
	
	public int escolheLado(int ladoEsquerdo, int ladoDireito, TreeMap<Integer, Integer> quantidadesPecas){
		Peca umaPeca;
		LinkedList<Peca> pecaLadoEsquerdo = new LinkedList<Peca>(); //armazena as peças que possuem o valor da lado esquerdo
		LinkedList<Peca> pecaLadoDireito = new LinkedList<Peca>();//armazena as peças que possuem o valor do lado Direito
		
		// separa as peças que contem o valor de ladoEsquerdo e ladoDireito em suas respectivas listas
		for(Iterator<Peca> i = pecas.iterator(); i.hasNext(); ){
			umaPeca = i.next();
			
			// A tile matching both ends goes only to the left list, because of the else-if.
			if(umaPeca.getValor1() == ladoEsquerdo || umaPeca.getValor2() == ladoEsquerdo){
				pecaLadoEsquerdo.add(umaPeca);
				
			}else if(umaPeca.getValor1() == ladoDireito || umaPeca.getValor2() == ladoDireito){
				pecaLadoDireito.add(umaPeca);
			}
		
		}
		// Hand tiles plus the outside count. For example, left 2 + 1 = 3 against right 1 + 2 = 3
		// ties, so the tile plays right.
		int qtEsquerdo = pecaLadoEsquerdo.size() + quantidadesPecas.get(ladoEsquerdo);
		int qtDireito = pecaLadoDireito.size() + quantidadesPecas.get(ladoDireito);
		
		// se a qtEsquerdo for maior ou igual a qtDireito, joga no lado direito
		if(qtEsquerdo >= qtDireito){
			quantidades.put(ladoDireito, quantidades.get(ladoDireito)-1);
			return ladoDireito;
		}else{
			quantidades.put(ladoEsquerdo, quantidades.get(ladoEsquerdo)-1);
			return ladoEsquerdo;
		}
	}
}
