/*
 * Checks the COMPLICADO counting rules of Jogador on small hands built by jogadorCom. Some tests
 * chain calls so that a later assert reads the counts an earlier call left behind.
 */
package evrafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.TreeMap;

import org.junit.Test;

/**
 * As regras de contagem do computador no nivel COMPLICADO. As mãos são contadas como
 * Controlador.distribuirIndividual faz.
 */
public class JogadorTest {

	/**
	 * Values come in pairs, one pair per piece. An odd count throws on the last index.
	 */
	private static Jogador jogadorCom(int... valores) {
		Jogador jogador = new Jogador("Player2");
		for (int i = 0; i < valores.length; i += 2) {
			Peca peca = new Peca(valores[i], valores[i + 1]);
			jogador.getPecas().add(peca);
			jogador.contarPeças(peca);
		}
		return jogador;
	}

	/** As quantidades na mesa dos valores 0 a 6. */
	private static TreeMap<Integer, Integer> mesa(int... quantidades) {
		TreeMap<Integer, Integer> mapa = new TreeMap<Integer, Integer>();
		for (int i = 0; i <= 6; i++) {
			// Needs at least seven quantities; fewer throw ArrayIndexOutOfBoundsException.
			mapa.put(i, quantidades[i]);
		}
		return mapa;
	}

	@Test
	public void verificaLadoQueJoga() {
		Jogador jogador = jogadorCom(2, 5, 1, 3);
		// The hand is [2|5],[1|3]. Neither 4 nor 6 is held, which gives -1; both 2 and 3 are held,
		// which gives -2.
		assertEquals(-1, jogador.verificaLadoQueJoga(4, 6));
		assertEquals(-2, jogador.verificaLadoQueJoga(2, 3));
		// Um lado só: devolve o valor dele e baixa a contagem, que o -2 deixou como estava.
		assertEquals(2, jogador.verificaLadoQueJoga(2, 6));
		assertEquals(-1, jogador.verificaLadoQueJoga(2, 6));
		assertEquals(3, jogador.verificaLadoQueJoga(4, 3));
	}

	@Test
	public void escolhePecaComUmSoCandidatoBaixaOOutroLado() {
		Jogador jogador = jogadorCom(4, 1, 2, 3);
		// Only [4|1] holds 4. The -1 for ends 1 and 5 shows that the choice also counted down the
		// 1 on its other side.
		assertSame(jogador.getPecas().get(0), jogador.escolhePeca(4, mesa(0, 0, 0, 0, 0, 0, 0)));
		assertEquals(-1, jogador.verificaLadoQueJoga(1, 5));
	}

	@Test
	public void escolhePecaPeloMenorTotalEEmEmpateOMenorValor() {
		// Outro lado 1: 3 na mesa + 1 na mão; outro lado 6: 0 + 2.
		Jogador jogador = jogadorCom(1, 4, 4, 6, 6, 2);
		assertSame(jogador.getPecas().get(1), jogador.escolhePeca(4, mesa(0, 3, 0, 0, 0, 0, 0)));
		// A fresh hand is needed because the first choice lowered the counts. Now 1 totals 1+1 and
		// 6 totals 0+2, and the tie goes to the lower value, [1|4].
		jogador = jogadorCom(1, 4, 4, 6, 6, 2);
		assertSame(jogador.getPecas().get(0), jogador.escolhePeca(4, mesa(0, 1, 0, 0, 0, 0, 0)));
	}

	@Test
	public void escolhePecaCarrocaoNaoMexeNaContagem() {
		Jogador jogador = jogadorCom(3, 3, 3, 5);
		assertSame(jogador.getPecas().get(0), jogador.escolhePeca(3, mesa(0, 0, 0, 0, 0, 5, 0)));
		// Returning 3 twice before -1 shows that the count of 3 still holds two after the double
		// was chosen.
		assertEquals(3, jogador.verificaLadoQueJoga(3, 6));
		assertEquals(3, jogador.verificaLadoQueJoga(3, 6));
		assertEquals(-1, jogador.verificaLadoQueJoga(3, 6));
	}

	@Test
	public void escolheLadoEmEmpateJogaNaDireita() {
		// Ends 2 and 3 each total 2 (one on the table, one in hand), and the tie goes to the right
		// end, 3. With no 2 on the table, 2 totals 1 against 2 and wins.
		assertEquals(3, jogadorCom(2, 5, 1, 3).escolheLado(2, 3, mesa(0, 0, 1, 1, 0, 0, 0)));
		assertEquals(2, jogadorCom(2, 5, 1, 3).escolheLado(2, 3, mesa(0, 0, 0, 1, 0, 0, 0)));
	}
}
